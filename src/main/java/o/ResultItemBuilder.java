/*
 * Builder for ResultItem that starts from its default instance.
 */
package o;

public final class ResultItemBuilder extends SafetyNetApi$VerifyAppsUserResponse<ResultItem, ResultItemBuilder> {

    private ResultItemBuilder() {
        super(ResultItem.DEFAULT_INSTANCE);
    }
}
