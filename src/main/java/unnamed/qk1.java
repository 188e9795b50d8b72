package unnamed;

public interface qk1 extends ApiResponse {
}
