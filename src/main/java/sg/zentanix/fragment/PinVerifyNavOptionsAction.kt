package sg.zentanix.fragment

import o.HV

object PinVerifyNavOptionsAction : Function1<HV, Unit> {
    override fun invoke(builder: HV) {
        // Passes PinVerifyAnimBuilderAction as the builder's only configuration.
        builder.b(PinVerifyAnimBuilderAction)
    }
}
