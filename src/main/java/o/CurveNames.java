/*
 * Builds, once at class load, a static lookup from curve and parameter identifier objects to short
 * text names, inside a class that also serves as an AlgorithmParameterSpec type.
 */
package o;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

public class CurveNames implements AlgorithmParameterSpec {
    private static Map sNames;

    static {
        try {
            HashMap hashMap = new HashMap();
            sNames = hashMap;
            hashMap.put(CurveIdentifiers.curveA, "E-A");
            sNames.put(CurveIdentifiers.curveB, "E-B");
            sNames.put(CurveIdentifiers.curveC, "E-C");
            sNames.put(CurveIdentifiers.curveD, "E-D");
            sNames.put(ParameterIdentifiers.paramZ, "Param-Z");
        } catch (NullPointerException e) {
            throw e;
        }
    }
}
