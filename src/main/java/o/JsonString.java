package o;

/**
 * An object that can be converted into a JSON string.
 */
public interface JsonString {
	/**
	 *  Get the string JSON representation for this instance.
	 */
	String toJson();
}
