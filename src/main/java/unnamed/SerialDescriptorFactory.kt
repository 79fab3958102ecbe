package unnamed

/** The feedback form's repository: the form talks to the backend through its own requesters, so it holds nothing. */
class SerialDescriptorFactory
