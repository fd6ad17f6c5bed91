package unnamed

/** The likes DAO's one-id statements under the name StaleIdPruner uses: IdStatement (QueryTask). */
typealias RecordStencil = QueryTask
