/*
 * Loads an image by URI into a view through Picasso, bound to the host's context; the image
 * arrives later, not on return.
 */
package com.cleversolutions.internal

import android.net.Uri
import android.widget.ImageView
import com.cleversolutions.internal.services.ServiceLocator

object ImageLoader {
    fun load(view: ImageView, uri: Uri) {
        ServiceLocator.getPicasso().load(uri).into(view)
    }
}
