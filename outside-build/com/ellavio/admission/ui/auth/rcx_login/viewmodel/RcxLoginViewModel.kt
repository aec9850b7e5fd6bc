/*
 * Backs an employee login and configuration screen. It loads employee and reader lists from the
 * repository, lets the UI pick one of each, authenticates credentials, and saves the result into
 * the profile held by ProfileManager. Each repository call returns a flow of NetworkState values,
 * and every one is handled the same way: Loading drives the shared loading flag, Error shows a
 * message, and Success updates LiveData. The employee and reader lists must be filled before
 * setSelectedEmployee or setSelectedReader can match an id. The profile writes in updateDb read
 * selectedReader at the moment they run.
 */
package com.ellavio.admission.ui.auth.rcx_login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellavio.admission.R
import com.ellavio.admission.base.viewmodel.BaseViewModel
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.profile.manager.ProfileManager
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request.CriteriaRequest
import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request.Includes
import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.ellavio.admission.ui.auth.rcx_login.enums.RcxLoginResponseValidation
import com.ellavio.admission.ui.auth.rcx_login.enums.RcxLoginValidation
import com.ellavio.admission.ui.auth.rcx_login.model.datamodel.request.CredentialsNew
import com.ellavio.admission.ui.auth.rcx_login.model.datamodel.request.EmployeeLoginRequest
import com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response.EmployeesResponse
import com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response.GetReaderResultNew
import com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response.RcxLoginResponse
import com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response.ReaderNew
import com.ellavio.admission.ui.auth.rcx_login.model.repository.RcxLoginRepository
import com.ellavio.admission.ui.scan.activity.entities.PagingModel
import com.ellavio.admission.ui.scan.settings.enums.Language
import com.ellavio.admission.utils.RequestType
import com.ellavio.admission.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RcxLoginViewModel @Inject constructor(
  private val rcxLoginRepository: RcxLoginRepository,
  private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager,
  private val profileManager: ProfileManager,
  private val appTracingManager: AppTracingManager
) : BaseViewModel() {

  /**
   * Holds employees sorted by displayName. getEmployees also treats a non-empty value here as
   * "already loaded".
   */
  var _employeeList = MutableLiveData<List<EmployeesResponse.Employee>>()
  val employeeList: LiveData<List<EmployeesResponse.Employee>>
    get() = _employeeList

  var _selectedEmployee = MutableLiveData<EmployeesResponse.Employee?>()
  val selectedEmployee: LiveData<EmployeesResponse.Employee?>
    get() = _selectedEmployee

  /**
   * Prefilled in init only when isPrefillEnabled holds; otherwise it stays unset until the UI
   * writes it.
   */
  var _userName = MutableLiveData<String>()
  val userName: LiveData<String>
    get() = _userName

  /**
   * Sorted by shortName. A null or empty value makes getReaders fetch again.
   */
  private val _readerList = MutableLiveData<List<ReaderNew>?>()
  val readerList: LiveData<List<ReaderNew>?>
    get() = _readerList

  private val _selectedReader = MutableLiveData<ReaderNew?>()
  val selectedReader: LiveData<ReaderNew?>
    get() = _selectedReader

  /**
   * Emitted from login only after the profile has been saved and the callback passed to updateDb
   * runs, so observers see it after persistence.
   */
  private val _loginData = SingleLiveEvent<RcxLoginResponse?>()
  val loginData: LiveData<RcxLoginResponse?>
    get() = _loginData

  /**
   * Built on first use and then reused for every request from this instance. Later changes to the
   * shop id, web service password or language setting are not picked up until a new view model is
   * created.
   */
  private val serviceContextRequest: ServiceContextRequest by lazy {
    val shopId = profileManager.getProfileEntity().rcxWebShopId
    val language =
      encryptedSharedPreferencesManager.readStringValue("setting_language_code", Language.defaultLanguage)
    val password = profileManager.getProfileEntity().rcxWebServicePassword
    ServiceContextRequest(shopId, language, password)
  }

  /**
   * Runs in the constructor, so the prefilled user name is already present when the first observer
   * attaches.
   */
  init {
    if (isPrefillEnabled()) {
      _userName.value = profileManager.getProfileEntity().rcxUserName
    }
  }

  fun getEmployees() {
    //call get employees only once, not every time on screen visit
    if (_employeeList.value.isNullOrEmpty()) {
      viewModelScope.launch {
        val includeDetail = Includes()
        includeDetail.includeImage = false
        val paging = PagingModel(0, 999999)
        val criteria = CriteriaRequest()
        criteria.holiday = false
        criteria.blocked = false
        criteria.listForReader = false
        criteria.includeDetail = includeDetail
        criteria.paging = paging

        val findEmployeeRequest =
          GetWsdlVersionRequest(serviceContextRequest, criteria)
        // Logs 0 before the request, 2 on Error and 1 on Success. The login and reader calls use
        // the same pattern with their own RequestType.
        appTracingManager.addLog(0, RequestType.FIND_EMP.stringValue)
        rcxLoginRepository.findEmployees(findEmployeeRequest).collectLatest {
          if (it is NetworkState.Loading) {
            _loading.value = it.loading
          } else if (it is NetworkState.Error) {
            appTracingManager.addLog(2, RequestType.FIND_EMP.stringValue)
            // An UNAUTHORIZED response shows the incorrect_config string instead of the error
            // code's own message.
            if (it.code == ApiErrorCode.UNAUTHORIZED) {
              _toastErrorMessage.value = R.string.incorrect_config
            } else {
              _toastErrorMessage.value = it.code.errorMessage
            }
          } else if (it is NetworkState.Success) {
            appTracingManager.addLog(1, RequestType.FIND_EMP.stringValue)
            // Null data yields an empty list. Non-null data of any other type would throw at this
            // cast.
            val employeesResponse = it.data as EmployeesResponse?
            val employees = employeesResponse?.employees ?: listOf()
            for (index in employees.indices) {
              var firstName = employees[index].name?.first ?: ""
              val lastName = employees[index].name?.last ?: ""
              // For example, first "Ana" and last "Berg" give "Ana Berg"; a missing first name
              // with last "Berg" gives "Berg"; both missing give "".
              firstName = if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
                "$firstName $lastName"
              } else {
                if (firstName.isNotEmpty()) {
                  firstName
                } else {
                  lastName
                }
              }
              // Writes displayName onto the response objects themselves, which the later sort and
              // updateDb rely on.
              employees[index].displayName = firstName
            }
            // Plain string ordering, so employees whose displayName is "" sort first.
            val empList = employees.sortedBy { employee ->
              employee.displayName
            }
            _employeeList.value = empList

            //pre-select the employee
            if (empList.isNotEmpty() && isPrefillEnabled()) {
              // Restores the stored selection only when editing a configured, unchanged profile.
              // If the stored id is not in the list, nothing is selected.
              setSelectedEmployee(profileManager.getProfileEntity().rcxUserId)
            }
          }
        }
      }
    }
  }

  /**
   * Differs from getEmployees in three ways: there is no once-only guard, the stored rcxUserId is
   * sent as criteria.id, and on success the current selection is saved to the profile before the
   * list is published.
   */
  fun findEmployees() {
    viewModelScope.launch {
      val includeDetail = Includes()
      includeDetail.includeImage = false
      val paging = PagingModel(0, 999999)
      val criteria = CriteriaRequest()
      criteria.id = profileManager.getProfileEntity().rcxUserId
      criteria.holiday = false
      criteria.blocked = false
      criteria.listForReader = false
      criteria.includeDetail = includeDetail
      criteria.paging = paging

      val findEmployeeRequest =
        GetWsdlVersionRequest(serviceContextRequest, criteria)
      appTracingManager.addLog(0, RequestType.FIND_EMP.stringValue)
      rcxLoginRepository.findEmployees(findEmployeeRequest).collectLatest {
        if (it is NetworkState.Loading) {
          _loading.value = it.loading
        } else if (it is NetworkState.Error) {
          appTracingManager.addLog(2, RequestType.FIND_EMP.stringValue)
          if (it.code == ApiErrorCode.UNAUTHORIZED) {
            _toastErrorMessage.value = R.string.incorrect_config
          } else {
            _toastErrorMessage.value = it.code.errorMessage
          }
        } else if (it is NetworkState.Success) {
          appTracingManager.addLog(1, RequestType.FIND_EMP.stringValue)
          val employeesResponse = it.data as EmployeesResponse?
          val employees = employeesResponse?.employees ?: listOf()
          for (index in employees.indices) {
            var firstName = employees[index].name?.first ?: ""
            val lastName = employees[index].name?.last ?: ""
            firstName = if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
              "$firstName $lastName"
            } else {
              if (firstName.isNotEmpty()) {
                firstName
              } else {
                lastName
              }
            }
            employees[index].displayName = firstName
          }
          val empList = employees.sortedBy { employee ->
            employee.displayName
          }
          // Saves the employee and reader that were selected before this response arrived, falling
          // back to "". The callback records logged_in_profile_id only when a new profile is being
          // created, not when editing one.
          updateDb(
            selectedEmployee.value?.id ?: "", selectedReader.value?.id ?: "",
            selectedEmployee.value?.displayName ?: ""
          ) {
            if (profileManager.isEditProfile().not()) {
              encryptedSharedPreferencesManager.writeLongValue(
                "logged_in_profile_id",
                profileManager.getProfileEntity()._id
              )
            }
          }
          // The list is published after updateDb has been launched, so the pre-selection below
          // does not affect the values passed to it.
          _employeeList.value = empList
          //pre-select the employee
          if (empList.isNotEmpty() && isPrefillEnabled()) {
            setSelectedEmployee(profileManager.getProfileEntity().rcxUserId)
          }
        }
      }
    }
  }

  fun getReaders() {
    //call get readers only once, not every time on screen visit
    if (_readerList.value.isNullOrEmpty()) {
      viewModelScope.launch {
        // No criteria are passed; the request carries only the service context.
        val getReadersRequest =
          GetWsdlVersionRequest(serviceContextRequest)

        appTracingManager.addLog(0, RequestType.GET_READERS.stringValue)

        rcxLoginRepository.getReaders(getReadersRequest).collectLatest {
          if (it is NetworkState.Loading) {
            _loading.value = it.loading
          } else if (it is NetworkState.Error) {
            appTracingManager.addLog(2, RequestType.GET_READERS.stringValue)
            if (it.code == ApiErrorCode.UNAUTHORIZED) {
              _toastErrorMessage.value = R.string.incorrect_config
            } else {
              _toastErrorMessage.value = it.code.errorMessage
            }
          } else if (it is NetworkState.Success) {
            appTracingManager.addLog(1, RequestType.GET_READERS.stringValue)
            val getReaderResult = it.data as GetReaderResultNew?
            val readers = getReaderResult?.readers ?: listOf()
            // A null shortName sorts as "", placing those readers first.
            val readerList = readers.sortedBy { reader ->
              reader.shortName ?: ""
            }

            _readerList.value = readerList

            //pre-select the reader
            if (readerList.isNotEmpty() && isPrefillEnabled()) {
              setSelectedReader(profileManager.getProfileEntity().rcxReaderId)
            }
          }
        }
      }
    }
  }

  /**
   * True only when editing an existing profile that is marked configured and whose configuration
   * is not flagged as changed.
   */
  private fun isPrefillEnabled(): Boolean {
    return profileManager.isEditProfile() && profileManager.getProfileEntity().isRcxConfigured
        && !profileManager.getProfileEntity().isRcxConfigurationChanged
  }

  /**
   * Sends the typed credentials, then branches on validateResponse. A valid result saves the
   * credentials, the employee id from the response and the selected reader id before emitting
   * loginData.
   */
  fun login(
    username: String,
    password: String
  ) {
    viewModelScope.launch {
      val credentialsNew = CredentialsNew()
      credentialsNew.username = username
      credentialsNew.password = password
      val requestModel = EmployeeLoginRequest(serviceContextRequest, credentialsNew)

      appTracingManager.addLog(0, RequestType.AUTH_EMP.stringValue)

      rcxLoginRepository.loginEmployee(requestModel).collectLatest {
        if (it is NetworkState.Loading) {
          _loading.value = it.loading
        } else if (it is NetworkState.Error) {
          appTracingManager.addLog(2, RequestType.AUTH_EMP.stringValue)
          // Unlike the list calls, an UNAUTHORIZED login error goes to _errorMessage rather than
          // to the toast.
          if (it.code == ApiErrorCode.UNAUTHORIZED) {
            _errorMessage.value = R.string.incorrect_config
          } else {
            _toastErrorMessage.value = it.code.errorMessage
          }
        } else if (it is NetworkState.Success) {
          appTracingManager.addLog(1, RequestType.AUTH_EMP.stringValue)
          val loginResponse = it.data as RcxLoginResponse?
          when (validateResponse(loginResponse)) {
            RcxLoginResponseValidation.VALID -> {
              // This is the five-argument overload, so the username and password are stored in the
              // profile along with the ids.
              updateDb(
                username, password,
                loginResponse?.result?.employee?.id ?: "",
                selectedReader.value?.id ?: ""
              ) {
                if (profileManager.isEditProfile().not()) {
                  encryptedSharedPreferencesManager.writeLongValue(
                    "logged_in_profile_id",
                    profileManager.getProfileEntity()._id
                  )
                }
                _loginData.value = loginResponse
              }
            }

            RcxLoginResponseValidation.ERROR -> {
              _toastErrorMessage.value = R.string.api_error_message
            }

            RcxLoginResponseValidation.INVALID_CREDENTIALS -> {
              _toastErrorMessage.value = R.string.invalid_password
            }

            RcxLoginResponseValidation.BLOCKED -> {
              _toastErrorMessage.value = R.string.employee_blocked
            }
          }
        }
      }
    }
  }

  /**
   * Returns VALID only when hasSucceeded is true, an employee is present and isBlocked is exactly
   * false. For example, hasSucceeded true with isBlocked null and error 0 falls through to ERROR.
   * Error 1 or 2 gives INVALID_CREDENTIALS, error 3 gives BLOCKED, and a null response gives
   * ERROR.
   */
  private fun validateResponse(response: RcxLoginResponse?): RcxLoginResponseValidation {
    return if (response?.result?.hasSucceeded == true && response.result?.employee != null
      && response.result?.employee?.isBlocked == false
    ) {
      RcxLoginResponseValidation.VALID
    } else {
      when {
        response?.result?.error == 1
            || response?.result?.error == 2 -> RcxLoginResponseValidation.INVALID_CREDENTIALS

        response?.result?.error == 3 -> RcxLoginResponseValidation.BLOCKED

        else -> RcxLoginResponseValidation.ERROR
      }
    }
  }

  /**
   * Clears remember_me when a new profile is being created, or when the profile being edited is
   * the one stored as logged_in_profile_id. Editing any other profile leaves the flag unchanged.
   */
  private fun updateRememberMe() {
    val previousProfileId = encryptedSharedPreferencesManager.readLongValue("logged_in_profile_id")
    if (profileManager.isEditProfile().not()
      || profileManager.getProfileEntity()._id == previousProfileId
    ) {
      encryptedSharedPreferencesManager.writeBooleanValue("remember_me", false)
    }
  }

  /**
   * Runs in its own coroutine: it updates remember_me, modifies the profile entity, calls
   * addUpdateProfile and then the callback, in that order. The reader name and short name are
   * overwritten only when the selected reader has them; otherwise the earlier values remain.
   * isRcxConfigured is always set to true.
   */
  private fun updateDb(
    username: String,
    password: String,
    employeeId: String,
    readerId: String,
    function: () -> Unit
  ) {
    viewModelScope.launch {
      updateRememberMe()
      profileManager.updateProfileEntity {
        rcxUserId = employeeId
        rcxReaderId = readerId
        rcxUserName = username
        rcxPassword = password
        selectedReader.value?.description?.let { desc ->
          rcxReaderName = desc
        }
        selectedReader.value?.shortName?.let { shortName ->
          rcxReaderShortName = shortName
        }
        isRcxConfigured = true
      }
      profileManager.addUpdateProfile()
      function()
    }
  }

  /**
   * Same sequence as the credential overload, but it stores rcxDisplayName instead of rcxUserName
   * and rcxPassword, leaving any saved credentials untouched.
   */
  private fun updateDb(
    employeeId: String,
    readerId: String,
    displayName: String,
    function: () -> Unit
  ) {
    viewModelScope.launch {
      updateRememberMe()
      profileManager.updateProfileEntity {
        rcxUserId = employeeId
        rcxReaderId = readerId
        rcxDisplayName = displayName
        selectedReader.value?.description?.let { desc ->
          rcxReaderName = desc
        }
        selectedReader.value?.shortName?.let { shortName ->
          rcxReaderShortName = shortName
        }
        isRcxConfigured = true
      }
      profileManager.addUpdateProfile()
      function()
    }
  }

  /**
   * Checks run in order and the first failure wins. For example, an empty name and an empty reader
   * give EMPLOYEE_NAME_NOT_SELECTED. An empty password fails only when isAuth is true.
   */
  fun isValid(
    employeeName: String,
    password: String,
    reader: String,
    isAuth: Boolean
  ): RcxLoginValidation {
    return when {
      employeeName.isEmpty() -> {
        RcxLoginValidation.EMPLOYEE_NAME_NOT_SELECTED
      }

      password.isEmpty() && isAuth -> {
        RcxLoginValidation.PASSWORD_EMPTY
      }

      reader.isEmpty() -> {
        RcxLoginValidation.READER_NOT_SELECTED
      }

      else -> {
        RcxLoginValidation.VALID
      }
    }
  }

  /**
   * A null list or an id with no match changes nothing, so any earlier selection remains. On a
   * match, for ids [a, b, c] and "b", index 1 is chosen: b is flagged selected and a and c are
   * cleared.
   */
  fun setSelectedEmployee(selectedEmployeeId: String) = viewModelScope.launch {
    val index = employeeList.value?.indexOfFirst {
      it.id == selectedEmployeeId
    } ?: -1
    if (index != -1) {
      _selectedEmployee.value = employeeList.value?.get(index)!!
      // The selected flags are set on the existing objects without reassigning the LiveData, so
      // employeeList observers are not notified of the change.
      _employeeList.value?.forEachIndexed { i, employee ->
        employee.selected = i == index
      }
    }
  }

  /**
   * Mirrors setSelectedEmployee for readers: an unmatched id leaves both the selection and the
   * flags as they were.
   */
  fun setSelectedReader(selectedReaderId: String) = viewModelScope.launch {
    val index = readerList.value?.indexOfFirst {
      it.id == selectedReaderId
    } ?: -1
    if (index != -1) {
      _selectedReader.value = readerList.value?.get(index)!!
      // Flags are changed in place; only selectedReader emits a new value.
      _readerList.value?.forEachIndexed { i, reader ->
        reader.selected = i == index
      }
    }
  }
}
