package unnamed

/** An item's information as [ItemHolder2] keeps it by id; callers use no member of it. */
interface ItemInfo
