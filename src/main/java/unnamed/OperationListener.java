package unnamed;

public class OperationListener {
    public void onComplete() {}
    public void onResponse(unnamed.ApiResponse p0) {}
    public void onFailure(com.google.android.gms.common.api.Status p0) {}
}
