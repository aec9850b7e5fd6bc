package unnamed

/** The custom card reads of the card configuration: DESFire file reads and MIFARE Classic block reads. */
class CardConfig {
    var desfireConfigs: List<CardKeyConfig> = emptyList()
    var classicConfigs: List<SectorKeyConfig> = emptyList()
}
