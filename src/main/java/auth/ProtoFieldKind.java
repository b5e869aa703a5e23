/*
 * Lists the protobuf field kinds, each with a numeric id, a ProtoJavaType for its values and a
 * grouping number passed to the constructor: 1 for single values, 2 for repeated lists, 3 for
 * packed lists and 4 for MAP. The constructor turns that grouping into an optional element class.
 * After all constants exist, the static block fills VALUES_BY_ID so that a kind can be found by
 * its id.
 */
package auth;

public enum ProtoFieldKind {
    DOUBLE(0, 1, ProtoJavaType.DOUBLE),
    FLOAT(1, 1, ProtoJavaType.FLOAT),
    INT64(2, 1, ProtoJavaType.LONG),
    UINT64(3, 1, ProtoJavaType.LONG),
    INT32(4, 1, ProtoJavaType.INT),
    FIXED64(5, 1, ProtoJavaType.LONG),
    FIXED32(6, 1, ProtoJavaType.INT),
    BOOL(7, 1, ProtoJavaType.BOOLEAN),
    STRING(8, 1, ProtoJavaType.STRING),
    MESSAGE(9, 1, ProtoJavaType.MESSAGE),
    BYTES(10, 1, ProtoJavaType.BYTE_STRING),
    UINT32(11, 1, ProtoJavaType.INT),
    ENUM(12, 1, ProtoJavaType.ENUM),
    SFIXED32(13, 1, ProtoJavaType.INT),
    SFIXED64(14, 1, ProtoJavaType.LONG),
    SINT32(15, 1, ProtoJavaType.INT),
    SINT64(16, 1, ProtoJavaType.LONG),
    GROUP(17, 1, ProtoJavaType.MESSAGE),
    DOUBLE_LIST(18, 2, ProtoJavaType.DOUBLE),
    FLOAT_LIST(19, 2, ProtoJavaType.FLOAT),
    INT64_LIST(20, 2, ProtoJavaType.LONG),
    UINT64_LIST(21, 2, ProtoJavaType.LONG),
    INT32_LIST(22, 2, ProtoJavaType.INT),
    FIXED64_LIST(23, 2, ProtoJavaType.LONG),
    FIXED32_LIST(24, 2, ProtoJavaType.INT),
    BOOL_LIST(25, 2, ProtoJavaType.BOOLEAN),
    STRING_LIST(26, 2, ProtoJavaType.STRING),
    MESSAGE_LIST(27, 2, ProtoJavaType.MESSAGE),
    BYTES_LIST(28, 2, ProtoJavaType.BYTE_STRING),
    UINT32_LIST(29, 2, ProtoJavaType.INT),
    ENUM_LIST(30, 2, ProtoJavaType.ENUM),
    SFIXED32_LIST(31, 2, ProtoJavaType.INT),
    SFIXED64_LIST(32, 2, ProtoJavaType.LONG),
    SINT32_LIST(33, 2, ProtoJavaType.INT),
    SINT64_LIST(34, 2, ProtoJavaType.LONG),
    DOUBLE_LIST_PACKED(35, 3, ProtoJavaType.DOUBLE),
    FLOAT_LIST_PACKED(36, 3, ProtoJavaType.FLOAT),
    INT64_LIST_PACKED(37, 3, ProtoJavaType.LONG),
    UINT64_LIST_PACKED(38, 3, ProtoJavaType.LONG),
    INT32_LIST_PACKED(39, 3, ProtoJavaType.INT),
    FIXED64_LIST_PACKED(40, 3, ProtoJavaType.LONG),
    FIXED32_LIST_PACKED(41, 3, ProtoJavaType.INT),
    BOOL_LIST_PACKED(42, 3, ProtoJavaType.BOOLEAN),
    UINT32_LIST_PACKED(43, 3, ProtoJavaType.INT),
    ENUM_LIST_PACKED(44, 3, ProtoJavaType.ENUM),
    SFIXED32_LIST_PACKED(45, 3, ProtoJavaType.INT),
    SFIXED64_LIST_PACKED(46, 3, ProtoJavaType.LONG),
    SINT32_LIST_PACKED(47, 3, ProtoJavaType.INT),
    SINT64_LIST_PACKED(48, 3, ProtoJavaType.LONG),
    GROUP_LIST(49, 2, ProtoJavaType.MESSAGE),
    MAP(50, 4, ProtoJavaType.VOID);
    
    /**
     * Array indexed by id. Ids run 0 to 50 in declaration order, so every slot of the 51-entry
     * array is filled.
     */
    private static final ProtoFieldKind[] VALUES_BY_ID;
    private final int id;
    private final ProtoJavaType javaType;
    /**
     * The value class of javaType for list kinds (group 2) and MAP (group 4), otherwise null.
     * Packed lists (group 3) get null as well, like single values.
     */
    private final Class<?> elementType;

    public final int id() {
        return this.id;
    }

    /**
     * i is the id, kind is the grouping number (1 to 4) and javaType is the type of the values.
     */
    private ProtoFieldKind(int i, int kind, ProtoJavaType javaType) {
        Class<?> cls;
        this.id = i;
        this.javaType = javaType;
        ProtoJavaType voidType = ProtoJavaType.VOID;
        // Only list (2) and map (4) kinds carry an element class
        switch (kind - 1) {
            case 1:
            case 3:
                // For example, INT32_LIST (22, 2, INT) gives case 1 and takes INT's value class,
                // while MAP (50, 4, VOID) gives case 3 and takes VOID's value class.
                cls = javaType.getValueClass();
                break;
            default:
                cls = null;
                break;
        }
        this.elementType = cls;
        if (kind == 1) {
            javaType.ordinal();
        }
    }

    static {
        ProtoFieldKind[] values = values();
        VALUES_BY_ID = new ProtoFieldKind[values.length];
        for (ProtoFieldKind fieldKind : values) {
            // An id of the values count or more would throw during class initialisation, and a
            // repeated id would overwrite an earlier slot.
            VALUES_BY_ID[fieldKind.id()] = fieldKind;
        }
    }
}
