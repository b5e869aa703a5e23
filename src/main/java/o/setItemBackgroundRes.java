/*
 * Enumerates field kinds, each with a numeric id, a shape code and a ValueKind. A table filled at
 * class load maps an id back to its constant, and getNumber returns the id.
 */
package o;

public enum setItemBackgroundRes
{
    /**
     * Ids run from 0 upward in declaration order, so each id equals the constant's ordinal.
     */
    DOUBLE(0, 1, ValueKind.DOUBLE), 
    FLOAT(1, 1, ValueKind.FLOAT), 
    INT64(2, 1, ValueKind.LONG), 
    UINT64(3, 1, ValueKind.LONG), 
    INT32(4, 1, ValueKind.INT), 
    FIXED64(5, 1, ValueKind.LONG), 
    FIXED32(6, 1, ValueKind.INT), 
    BOOL(7, 1, ValueKind.BOOLEAN), 
    STRING(8, 1, ValueKind.STRING), 
    MESSAGE(9, 1, ValueKind.MESSAGE), 
    BYTES(10, 1, ValueKind.BYTE_STRING), 
    UINT32(11, 1, ValueKind.INT), 
    ENUM(12, 1, ValueKind.ENUM), 
    SFIXED32(13, 1, ValueKind.INT), 
    SFIXED64(14, 1, ValueKind.LONG), 
    SINT32(15, 1, ValueKind.INT), 
    SINT64(16, 1, ValueKind.LONG), 
    GROUP(17, 1, ValueKind.MESSAGE), 
    DOUBLE_LIST(18, 2, ValueKind.DOUBLE), 
    FLOAT_LIST(19, 2, ValueKind.FLOAT), 
    INT64_LIST(20, 2, ValueKind.LONG), 
    UINT64_LIST(21, 2, ValueKind.LONG), 
    INT32_LIST(22, 2, ValueKind.INT), 
    FIXED64_LIST(23, 2, ValueKind.LONG), 
    FIXED32_LIST(24, 2, ValueKind.INT), 
    BOOL_LIST(25, 2, ValueKind.BOOLEAN), 
    STRING_LIST(26, 2, ValueKind.STRING), 
    MESSAGE_LIST(27, 2, ValueKind.MESSAGE), 
    BYTES_LIST(28, 2, ValueKind.BYTE_STRING), 
    UINT32_LIST(29, 2, ValueKind.INT), 
    ENUM_LIST(30, 2, ValueKind.ENUM), 
    SFIXED32_LIST(31, 2, ValueKind.INT), 
    SFIXED64_LIST(32, 2, ValueKind.LONG), 
    SINT32_LIST(33, 2, ValueKind.INT), 
    SINT64_LIST(34, 2, ValueKind.LONG), 
    DOUBLE_LIST_PACKED(35, 3, ValueKind.DOUBLE), 
    FLOAT_LIST_PACKED(36, 3, ValueKind.FLOAT), 
    INT64_LIST_PACKED(37, 3, ValueKind.LONG), 
    UINT64_LIST_PACKED(38, 3, ValueKind.LONG), 
    INT32_LIST_PACKED(39, 3, ValueKind.INT), 
    FIXED64_LIST_PACKED(40, 3, ValueKind.LONG), 
    FIXED32_LIST_PACKED(41, 3, ValueKind.INT), 
    BOOL_LIST_PACKED(42, 3, ValueKind.BOOLEAN), 
    UINT32_LIST_PACKED(43, 3, ValueKind.INT), 
    ENUM_LIST_PACKED(44, 3, ValueKind.ENUM), 
    SFIXED32_LIST_PACKED(45, 3, ValueKind.INT), 
    SFIXED64_LIST_PACKED(46, 3, ValueKind.LONG), 
    SINT32_LIST_PACKED(47, 3, ValueKind.INT), 
    SINT64_LIST_PACKED(48, 3, ValueKind.LONG), 
    GROUP_LIST(49, 2, ValueKind.MESSAGE), 
    MAP(50, 4, ValueKind.VOID);
    
    /**
     * Indexed by id. This works only because the 51 ids run from 0 to 50 with no gaps or repeats,
     * matching the array length. A duplicate id would overwrite an entry, and an id of 51 or more
     * would throw ArrayIndexOutOfBoundsException during class initialisation.
     */
    private static final setItemBackgroundRes[] BY_ID;
    private final int id;
    private final ValueKind javaType;
    /**
     * Holds the boxed class of the ValueKind for shape codes 2 and 4 and null otherwise. For
     * example, INT32_LIST keeps the boxed class of ValueKind.INT, while INT32_LIST_PACKED with
     * code 3 keeps null.
     */
    private final Class<?> elementType;
    
    static {
        final setItemBackgroundRes[] values = values();
        BY_ID = new setItemBackgroundRes[values.length];
        for (int length = values.length, i = 0; i < length; ++i) {
            final setItemBackgroundRes fieldType = values[i];
            setItemBackgroundRes.BY_ID[fieldType.id] = fieldType;
        }
    }
    
    private setItemBackgroundRes(final int id, final int n, final ValueKind javaType) {
        this.id = id;
        this.javaType = javaType;
        final ValueKind presenter = ValueKind.VOID;
        // only list (2) and map (4) kinds keep an element class
        switch (n - 1) {
            case 1:
            case 3: {
                this.elementType = javaType.boxedClass();
                break;
            }
            default: {
                this.elementType = null;
                break;
            }
        }
        if (n == 1) {
            javaType.ordinal();
        }
    }
    
    /**
     * Returns the id given in the declaration, the key used in BY_ID.
     */
    public final int getNumber() {
        return this.id;
    }
}
