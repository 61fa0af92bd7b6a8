// Stand-in for paging's PagingConfig as R8 built it for the favourites list (it landed under this
// shrunk name): pages of 20 favourites, no placeholders.
package com.google.android.gms.internal.measurement

import androidx.paging.PagingConfig

class g_2 {
    @JvmField
    val config = PagingConfig(pageSize = 20, enablePlaceholders = false)
}
