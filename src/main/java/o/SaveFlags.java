package o;

public final class SaveFlags {
}
