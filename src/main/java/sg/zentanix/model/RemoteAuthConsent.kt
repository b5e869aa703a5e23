package sg.zentanix.model

import o.aNm

/**
 * Both fields are non-null; the adapter rejects JSON missing either.
 */
@aNm(aMn = true)
public data class RemoteAuthConsent(
  val consent: String,
  val transactionToken: String,
)
