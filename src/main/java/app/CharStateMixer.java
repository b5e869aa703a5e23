package app;

public final class CharStateMixer {
    // One mixing round over the four-slot state and carry arrays.
    public static void advance(char[] state, char[] carry, int round) {
        int product = state[round % 4] * 32718;
        int carryIndex = (round + 2) % 4;
        char mixed = (char) ((product + carry[carryIndex]) % 65535);
        int targetIndex = (round + 3) % 4;
        carry[targetIndex] = (char) ((state[targetIndex] * 32718 + carry[carryIndex]) / 65535);
        state[targetIndex] = mixed;
    }
}
