package o

import sg.zentanix.sp.R

/** The dimensions the corporate profile's notices use, under the names their screens read. */
object DimenResources {
    object DimenIds {
        /** The small space above each text of a notice. */
        val space03 = R.dimen.spacing_03

        /** The notice's padding and the space closing it. */
        val space07 = R.dimen.spacing_07

        /** The size of a notice's picture. */
        val imageSize = R.dimen.cdi_notice_image_size
    }
}
