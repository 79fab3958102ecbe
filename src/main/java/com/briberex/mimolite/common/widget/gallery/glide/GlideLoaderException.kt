/*
 * Unchecked exception that carries a nullable Drawable alongside the failure for whoever catches
 * it.
 */
package com.briberex.mimolite.common.widget.gallery.glide

import android.graphics.drawable.Drawable

class GlideLoaderException(val errorDrawable: Drawable?) : RuntimeException()
