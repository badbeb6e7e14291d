package u1;

public class h_2 {
    public static CharSequence D(String s) {
        return s.trim();
    }

    public static String F(String s, char c) {
        int n = s.length();
        while (n > 0 && s.charAt(n - 1) == c) {
            n--;
        }
        return s.substring(0, n);
    }
}
