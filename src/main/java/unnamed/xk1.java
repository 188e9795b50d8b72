package unnamed;

public interface xk1 extends ej1 {
    void q(qk1 response);
}
