package o;

import java.io.IOException;

/**
 * An object that can be converted into a JSON string, using a specific
 * format defined by the implementing class.
 */
public interface JsonWritable {

	/**
	 *  Write this object to the given Appendable in JSON format.
	 */
	void writeTo(Appendable writer) throws IOException;
}
