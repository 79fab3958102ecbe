// Stand-in for the mojito gallery's overlay (not served here): the stand-in viewer draws nothing over its pages.
package unnamed

class GalleryOverlay
