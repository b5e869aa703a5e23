/*
 * Holds a response result: a code and sub-code, message, detail, count and typed payload, with
 * both codes defaulting to -1.
 */
package o;

public final class ApiResult<T> {
    public String detail;
    public String message;
    public int count;
    public int code;
    public int subCode;
    public T payload;

    public ApiResult() {
        this.code = -1;
        this.subCode = -1;
    }

    public ApiResult(int code) {
        // The code is first reset to -1 and then overwritten, so only subCode keeps the -1
        // default.
        this.code = -1;
        this.subCode = -1;
        this.code = code;
    }

    public ApiResult(int code, T payload) {
        this.code = -1;
        this.subCode = -1;
        this.code = code;
        this.payload = payload;
    }
}
