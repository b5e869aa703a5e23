package o;

public final class setOnConstraintsChanged {
    public static String[] curveNames;
    private String name = "identity";

    static {
        new setOnConstraintsChanged();
        curveNames = new String[]{"standard", "accelerate", "decelerate", "linear"};
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
