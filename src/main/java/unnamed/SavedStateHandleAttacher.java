package unnamed;

public final class SavedStateHandleAttacher {
    /** Attaches a model's saved-state handle to the registry; a ViewModel carries none, so nothing is attached. */
    public static void e(ViewModel viewModel, SavedStateRegistry registry, LifecycleOwner owner) {
    }
}
