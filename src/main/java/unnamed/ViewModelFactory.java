/*
 * Creates view models; the extras-taking b ignores the extras and delegates to a.
 */
package unnamed;

/** View-model factory. */
public interface ViewModelFactory {
    ViewModel a(Class modelClass);

    default ViewModel b(Class modelClass, CreationExtras extras) {
        return a(modelClass);
    }
}
