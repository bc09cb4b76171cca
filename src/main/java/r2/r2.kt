package r2

import coil3.request.ImageRequest

/** R8's names for coil3's ImageRequest and its builder (c: the data, a(): build). */
typealias g_2 = ImageRequest
typealias d_2 = ImageRequest.Builder

var ImageRequest.Builder.c: Any?
    get() = throw UnsupportedOperationException("write-only")
    set(value) {
        data(value)
    }

fun ImageRequest.Builder.a() = build()
