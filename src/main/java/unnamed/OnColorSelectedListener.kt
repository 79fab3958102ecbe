package unnamed

/** The page that opened the identity-group colour dialog: told the id of the colour picked. */
interface OnColorSelectedListener {
    fun onColorSelected(colorId: String)
}
