package unnamed

/** Transfer bubble of a sent message: drawn as the received one, on the right. */
class TransactionRightHolder(onClick: (ChatItem) -> Unit) : TransactionLeftHolder(onClick)
