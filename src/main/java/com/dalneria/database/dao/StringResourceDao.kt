package com.dalneria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalneria.database.entity.StringResource
import io.reactivex.rxjava3.core.Flowable

@Dao
interface StringResourceDao {
    /** Emits all translations, and again after every change of the table. */
    @Query("SELECT * FROM StringResource")
    fun getAll(): Flowable<List<StringResource>>

    @Query("SELECT * FROM StringResource WHERE `key` = :key")
    fun getFor(key: String): Flowable<List<StringResource>>

    /** A key stored again replaces its old text (the key is unique). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg stringResources: StringResource)
}
