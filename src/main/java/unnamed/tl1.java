package unnamed;

public class tl1 implements unnamed.qk1 {
    public unnamed.ul1 a;
}
