package unnamed

/** Red envelope bubble of a sent message: drawn as the received one, on the right. */
class RedEnvelopeRightHolder(onClick: (ChatItem) -> Unit) : RedEnvelopeLeftHolder(onClick)
