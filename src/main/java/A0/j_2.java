package A0;

public class j_2 {
    public final Object i;
    public final Object j;

    public j_2(Object i, Object j) {
        this.i = i;
        this.j = j;
    }
}
