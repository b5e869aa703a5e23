/*
 * Validates the second argument of a function call. matches builds the expected key data from the
 * argument's declaration through a descriptor and the key manager registry. It then compares that
 * with key data converted from the argument's value. invalidReason reports the fixed message only
 * when matches fails.
 */
package o;

import java.util.Collections;

final class ParameterChecker implements ArgumentValidator {
    public static final ParameterChecker INSTANCE = new ParameterChecker();
    private static final String MESSAGE = "second parameter must be of type KProperty<*> or its supertype";

    private ParameterChecker() {
    }

    @Override // o.ArgumentValidator
    public final String description() {
        return MESSAGE;
    }

    @Override // o.ArgumentValidator
    public final boolean matches(FunctionCall functionCall) {
        // Only the argument at index 1 is examined; any other arguments are ignored.
        Argument argument = (Argument) functionCall.getArguments().get(1);
        KeyTypes.Companion companion = KeyTypes.Companion;
        Descriptor descriptor = DescriptorFactory.create(ProtoConverter.convert((DeclarationNode) argument), Keys.Templates.KEY_TEMPLATE);
        KeyData keyData = null;
        KeyDescriptor keyDescriptor;
        // A descriptor that is not a KeyDescriptor leaves keyData null, so the check below returns
        // false.
        if (descriptor instanceof KeyDescriptor) {
            keyDescriptor = (KeyDescriptor) descriptor;
        } else {
            keyDescriptor = null;
        }
        if (keyDescriptor != null) {
            OutputPrefixType outputPrefixType = OutputPrefixType.RAW;
            KeyManagerRegistry.Factory factory = KeyManagerRegistry.FACTORY;
            KeyManagerRegistry registry = KeyManagerRegistry.Factory.create();
            Object keyMaterial = KeyMaterialType.encode(keyDescriptor.getKeyType().getName());
            // The expected data is created with the RAW prefix type and a single factory wrapper
            // built from the encoded key type name.
            keyData = (KeyData) OutputPrefixType.create(registry, keyDescriptor, Collections.singletonList(new KeyFactoryWrapper((KeyMaterial) keyMaterial)));
        }
        if (keyData == null) {
            return false;
        }
        KeyData argumentData = KeyDataConverter.fromValue(argument.getValue());
        return KeyDataComparator.INSTANCE.matches(keyData, argumentData);
    }

    @Override // o.ArgumentValidator
    public final String invalidReason(FunctionCall functionCall) {
        // A null return means the argument is accepted; otherwise the caller gets the fixed
        // description.
        if (matches(functionCall)) {
            return null;
        }
        return description();
    }
}
