/*
 * Stand-in for androidx.activity.result.PickVisualMediaRequest (not served for this build): the
 * request the photo picker is launched with, naming the kind of media to pick. (The library sets
 * mediaType through its Builder; here it is a plain property.)
 */
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts

class PickVisualMediaRequest {
    var mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo
}
