package unnamed

/** The call manager's repository slot; the call requests are made through the requesters directly. */
class CallRepository
