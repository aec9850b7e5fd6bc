package unnamed

import androidx.core.content.edit
import androidx.room.util.performSuspending
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.di.room.repository.`ProfileRepository$special$$inlined$flatMapLatest$1`
import com.ellavio.admission.di.room.repository.`ProfileRepository$special$$inlined$flatMapLatest$2`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * Keeps the logged-in profile id in shared preferences and exposes the matching
 * Room data as flows.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ProfileRepository(
    val database: ProfileDao,
    val preferences: PreferencesHolder,
    scope: CoroutineScope,
) {

    /**
     * Logged-in profile id, read from shared preferences on construction; -1 when no one is logged in.
     */
    @JvmField
    val loggedInProfileId: MutableStateFlow<Long> = MutableStateFlow(
        preferences.prefs.getLong("logged_in_profile_id", -1L),
    )

    var dirty = false

    /**
     * Profile resolved from [loggedInProfileId], re-resolved whenever the id changes.
     */
    @Suppress("UNCHECKED_CAST")
    val currentProfile: StateFlow<ProfileEntity?> = loggedInProfileId
        .transformLatest(
            `ProfileRepository$special$$inlined$flatMapLatest$1`(null, this)
                as suspend FlowCollector<ProfileEntity?>.(Long) -> Unit,
        )
        .distinctUntilChanged(ProfileEquivalence(this) as (ProfileEntity?, ProfileEntity?) -> Boolean)
        .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Re-evaluated whenever the profile table changes.
     */
    @Suppress("UNCHECKED_CAST")
    val profileEntities: Flow<List<ProfileEntity>> = RoomFlows.createFlow(
        database.db,
        arrayOf("profile_table"),
        RoomQuery(27),
    )
        .transformLatest(
            `ProfileRepository$special$$inlined$flatMapLatest$2`(null, this)
                as suspend FlowCollector<List<ProfileEntity>>.(Any?) -> Unit,
        )
        .distinctUntilChanged()

    /** Returns the persisted profile id, or -1 if none is set. */
    fun getLoggedInProfileId() = loggedInProfileId.value

    /**
     * Persists [id] to shared preferences and pushes it into [loggedInProfileId].
     */
    fun setLoggedInProfileId(id: Long) {
        // edit without commit=true applies the change asynchronously. The flow update below is
        // what readers observe at once.
        preferences.prefs.edit { putLong("logged_in_profile_id", id) }
        // StateFlow ignores a value equal to the current one, so setting the same id does not
        // resolve the profile again.
        loggedInProfileId.value = id
    }

    /**
     * Reads the profile with [id] from Room in a read-only, non-transactional query.
     */
    suspend fun findProfileById(id: Long): ProfileEntity? =
        performSuspending(database.db, true, false, IdQuery(3, id))

    companion object {
        /** Returns a copy of [entity] with [ProfileEntity.email] set to "" and [ProfileEntity.phone] cleared. */
        @JvmStatic
        fun emptyCopy(entity: ProfileEntity): ProfileEntity = entity.copy(
            email = "",
            phone = null,
        )
    }
}
