package com.dalneria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.dalneria.database.entity.GeoComplyTechnicalError
import io.reactivex.rxjava3.core.Flowable

@Dao
interface GeoComplyTechnicalErrorDao {
    /** Emits the player's stored errors, and again after every change of the table. */
    @Query("SELECT * FROM GeoComplyTechnicalError WHERE cage_player_id = :cagePlayerId")
    fun getAllFor(cagePlayerId: String): Flowable<List<GeoComplyTechnicalError>>

    @Insert
    fun insertAll(vararg errors: GeoComplyTechnicalError)

    @Delete
    fun delete(error: GeoComplyTechnicalError)
}
