package unnamed

/** A deduction detail that carries a count. */
interface CountedEntry : DeductionDetail
