package unnamed;

public interface xk1 extends ej1 {
    void q(unnamed.qk1 p0);
}
