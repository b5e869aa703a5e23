/*
 * Supplies a flag's value by looking up the flag's cancel key in the map that the store returns
 * and casting the entry to String.
 */
package o;

import com.google.android.gms.phenotype.PhenotypeFlag;
import com.google.android.gms.phenotype.zza;

public final class PhenotypeFlagSupplier implements PhenotypeFlag.cancelAll {
    private final PhenotypeFlag flag;
    private final zza store;

    public PhenotypeFlagSupplier(PhenotypeFlag phenotypeFlag, zza store) {
        this.flag = phenotypeFlag;
        this.store = store;
    }

    @Override
    public final Object INotificationSideChannel() {
        return (String) this.store.zza().get(this.flag.cancel);
    }
}
