/*
 * Captures ten configuration arguments at construction and, when run, passes them unchanged and in
 * the same order to ConfigurationApplier.apply. Around that call it updates two static counters
 * shared by every instance. Each update sets one counter to a counter plus a fixed constant,
 * modulo 128.
 */
package o;

public final class ConfigurationRunnable implements Runnable {
    private String name;
    private Integer firstValue;
    private int number;
    private ConfigCallback firstCallback;
    private Integer secondValue;
    private ConfigCallback secondCallback;
    private ConfigOption option;
    private ConfigOption.Default defaultOption;
    private Integer thirdValue;
    private Integer fourthValue;
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;

    @Override // java.lang.Runnable
    public final void run() {
        // The counter updates around the call do not affect it.
        int counter = primaryCounter;
        // (a & 15) + (a | 15) equals a + 15, so on a first run the initial primaryCounter of 1
        // gives 16, and secondaryCounter becomes 16.
        int step = (counter & 0xf) + (counter | 0xf);
        secondaryCounter = step % 128;
        int parity = step % 2;
        String name = this.name;
        Integer firstValue = this.firstValue;
        Integer secondValue = this.secondValue;
        ConfigOption option = this.option;
        counter = secondaryCounter;
        int mixed = counter ^ 0x53;
        int doubled = ((counter & 0x53) | mixed) << 1;
        int negated = -mixed;
        // doubled is 2 * (counter | 0x53) and negated is -(counter ^ 0x53), so their sum is
        // counter + 83; for example, 16 + 83 gives a primaryCounter of 99.
        step = (doubled & negated) + (doubled | negated);
        primaryCounter = step % 128;
        parity = step % 2;
        Integer thirdValue = this.thirdValue;
        Integer fourthValue = this.fourthValue;
        int number = this.number;
        ConfigOption.Default defaultOption = this.defaultOption;
        ConfigCallback firstCallback = this.firstCallback;
        ConfigCallback secondCallback = this.secondCallback;
        // Overwrites the previous primaryCounter with secondaryCounter + 17, for example 16 + 17 =
        // 33.
        step = secondaryCounter + 17;
        primaryCounter = step % 128;
        parity = step % 2;
        ConfigurationApplier.apply(name, firstValue, secondValue, option, thirdValue, fourthValue, number, defaultOption, firstCallback, secondCallback);
        counter = primaryCounter;
        int common = counter & 5;
        // Twice (counter | 5) minus (counter ^ 5) equals counter + 5, so a primaryCounter of 33
        // leaves secondaryCounter at 38.
        step = (((counter ^ 5) | common) << 1) - ((counter | 5) & ~common);
        secondaryCounter = step % 128;
        parity = step % 2;
    }

    public ConfigurationRunnable(String name, Integer firstValue, Integer secondValue, ConfigOption option, Integer thirdValue, Integer fourthValue, int number, ConfigOption.Default defaultOption, ConfigCallback firstCallback, ConfigCallback secondCallback) {
        this.name = name;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.option = option;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.number = number;
        this.defaultOption = defaultOption;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }
}
