/*
 * Adds the AddressFormat type to Crc32cAdapter.Base, passing the address source straight to the
 * base constructor.
 */
package auth;

public final class MappedIPv4Address extends Crc32cAdapter.Base implements AddressFormat {


    public MappedIPv4Address(AddressSource source) {
        super(source);
    }
}
