/*
 * Holds a lookup from each ProtoFieldType ordinal to a fixed case number from 1 to 17, so a switch
 * over the enum can branch on those numbers instead of on the ordinals. The array has one slot per
 * constant and the static block fills it once at class load; a slot that is not filled stays 0.
 * Each store sits in its own try so that a NoSuchFieldError, raised when the enum present at run
 * time lacks that constant, skips just that store while the remaining ones still run.
 */
package app;

final class ProtoFieldTypeSwitchMap {
    static final int[] $SwitchMap$app$ProtoFieldType = new int[ProtoFieldType.values().length];

    static {
        try {
            // Example: BOOL's ordinal slot gets 1, BYTES's gets 2, and so on through STRING with
            // 17; the numbers follow the order of these blocks, whatever the ordinals are.
            $SwitchMap$app$ProtoFieldType[ProtoFieldType.BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ProtoFieldType[ProtoFieldType.BYTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ProtoFieldType[ProtoFieldType.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ProtoFieldType[ProtoFieldType.FIXED32.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ProtoFieldType[ProtoFieldType.SFIXED32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ProtoFieldType[ProtoFieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ProtoFieldType[ProtoFieldType.SFIXED64.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ProtoFieldType[ProtoFieldType.FLOAT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ProtoFieldType[ProtoFieldType.ENUM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ProtoFieldType[ProtoFieldType.INT32.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ProtoFieldType[ProtoFieldType.UINT32.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ProtoFieldType[ProtoFieldType.INT64.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ProtoFieldType[ProtoFieldType.UINT64.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ProtoFieldType[ProtoFieldType.MESSAGE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ProtoFieldType[ProtoFieldType.SINT32.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ProtoFieldType[ProtoFieldType.SINT64.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ProtoFieldType[ProtoFieldType.STRING.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
    }
}
