package unnamed

/** An inner border drawn around an image: its colour and its width in px. */
class StrokeInfo(val color: Int, val width: Float)
