package unnamed

/** What a floating bubble stands for. */
enum class BubbleType {
    T_VOICE_CALL,
    T_VIBRATE,
    T_EXTERNAL_CALL,
    T_TWO_SIDED_CALL,
    T_SEND_FILE,
    T_RECEIVE_FILE
}
