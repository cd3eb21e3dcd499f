package com.dalneria.cages.data

/**
 * The repository-side mapper of the jurisdiction list. The repository checks that it is given one
 * but converts with its ValueConverter, so it holds only its parser.
 */
class RepositoryConfigMapper(private val configParser: ConfigParser)
