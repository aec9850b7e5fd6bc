package unnamed

/** Marks a parser of the card-reading configuration (ConfigDeserializer). */
interface ConfigReader
