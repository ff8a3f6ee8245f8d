package androidx.appcompat.widget;

public final class s_2 {

    public static String k(int value) {
        return String.valueOf(value);
    }
}
