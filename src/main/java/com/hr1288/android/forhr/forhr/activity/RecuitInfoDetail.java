/*
 * Form screen for adding or editing one job post; the JobPostInfo held in jobPostInfo is the
 * shared state that the pickers, checks and save step all read and write. initControl reads the
 * post and an update flag from the launching Intent, then either fills the form from the stored
 * post or sets defaults. Pickers for folder, job type, area, gender, degree and date write their
 * choice straight into jobPostInfo as the user makes it. Publishing, drafting and updating all
 * pass through checInput, which checks the fields in a fixed order and copies the typed values. It
 * then calls doSave, which sends the post to a SOAP service on a background thread and handles the
 * reply on the UI thread.
 */
package com.hr1288.android.forhr.forhr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.model.CodeInfo;
import com.hr1288.android.forhr.forhr.model.JobPostInfo;
import com.hr1288.android.forhr.forhr.model.LoginInfo;
import com.hr1288.android.forhr.forhr.util.CallBack;
import com.hr1288.android.forhr.forhr.util.CommonUtil;
import com.hr1288.android.forhr.forhr.util.Constants;
import com.hr1288.android.forhr.forhr.util.SelectFolder;
import com.hr1288.android.forhr.forhr.util.ToastUtil;
import com.hr1288.android.forhr.forhr.util.Utils;
import com.hr1288.android.forhr.forhr.util.Webservice;
import com.hr1288.android.forhr.forhr.view.PopupMenu;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 新增或修改招聘信息
 */
public class RecuitInfoDetail extends BaseEditActivity {
    /**
     * Post being edited. In update mode it comes from the Intent; in add mode initControl replaces
     * it with a new instance. doSave sends its toString() form to the server.
     */
    JobPostInfo jobPostInfo;
    /**
     * Update mode decides which button row is shown, locks the job name, and makes doSave call
     * UpdateJobPost with a companyid parameter instead of InsertJobPost.
     */
    boolean isUpdate = false;

    // 公共布局
    EditText jobname;
    /**
     * Shows the chosen folder's label; new_foldername holds the name that is used when the folder
     * ID is 0 (new folder).
     */
    TextView foldername_text;
    EditText new_foldername;
    EditText salary_start;
    EditText salary_end;
    EditText recruit_count;
    EditText recruit_age_start;
    EditText recruit_age_end;
    EditText work_year;
    EditText job_detail;
    EditText accept_seeker_email;

    /**
     * The urgent box maps to Urgentjob 1 or 0, and the email box maps to ThroughEmail 1 or 0.
     */
    CheckBox job_is_jizhao;
    CheckBox is_accept_email;

    TextView job_type_text;
    TextView job_area_text;
    TextView gender_text;
    TextView degree_text;

    TextView post_time_text;
    LinearLayout setposttime_layout;

    // 两个模式下用到的
    LinearLayout addLayout;
    /**
     * Exactly one of addLayout and updateLayout is visible, set by isUpdate in initControl.
     */
    LinearLayout updateLayout;

    private SelectFolder mSelectFolder;
    private PopupMenu mGenderMenu;
    private PopupMenu mDegreeMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hr_recruit_info_detail);
        initSuper();
    }

    @Override
    public boolean setData() {

        return false;
    }

    @Override
    public void cloneObject() {

    }

    @Override
    public void initControl() {
        // In add mode, any post passed here is discarded at the else branch below and replaced by
        // an empty one.
        jobPostInfo = (JobPostInfo) getIntent().getSerializableExtra("JobPostInfo");
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);

        addLayout = (LinearLayout) findViewById(R.id.addLayout);
        updateLayout = (LinearLayout) findViewById(R.id.updateLayout);
        if (isUpdate) {
            addLayout.setVisibility(View.GONE);
            updateLayout.setVisibility(View.VISIBLE);
            title.setText("修改招聘信息");
        } else {
            addLayout.setVisibility(View.VISIBLE);
            updateLayout.setVisibility(View.GONE);
            jobPostInfo = new JobPostInfo();
            title.setText("新增招聘信息");
        }
        jobname = (EditText) findViewById(R.id.jobname);
        foldername_text = (TextView) findViewById(R.id.foldername_text);
        new_foldername = (EditText) findViewById(R.id.new_foldername);
        salary_start = (EditText) findViewById(R.id.salary_start);
        salary_end = (EditText) findViewById(R.id.salary_end);
        recruit_count = (EditText) findViewById(R.id.recruit_count);
        recruit_age_start = (EditText) findViewById(R.id.recruit_age_start);
        recruit_age_end = (EditText) findViewById(R.id.recruit_age_end);
        work_year = (EditText) findViewById(R.id.work_year);
        job_detail = (EditText) findViewById(R.id.job_detail);
        accept_seeker_email = (EditText) findViewById(R.id.accept_seeker_email);

        job_is_jizhao = (CheckBox) findViewById(R.id.job_is_jizhao);
        is_accept_email = (CheckBox) findViewById(R.id.is_accept_email);

        job_type_text = (TextView) findViewById(R.id.job_type_text);
        job_area_text = (TextView) findViewById(R.id.job_area_text);

        gender_text = (TextView) findViewById(R.id.gender_text);
        degree_text = (TextView) findViewById(R.id.degree_text);

        post_time_text = (TextView) findViewById(R.id.post_time_text);

        setposttime_layout = (LinearLayout) findViewById(R.id.setposttime_layout);
        initSelectFolder();
        initPopMenu();

        if (isUpdate) {
            // The post date of an existing post can't be picked again; the row is made
            // non-clickable and shows the stored date.
            setposttime_layout.setClickable(false);
            post_time_text.setText(jobPostInfo.getPostTime());
            initUpdateUI();
        } else {
            // A new post defaults to today's date, formatted with "-" as separator. The same
            // string is stored on jobPostInfo, so the empty-date check in checInput passes unless
            // the picker changes it.
            String curDate = Utils.getDate("-");
            post_time_text.setText(curDate);
            jobPostInfo.setPostTime(curDate);
        }

    }

    public void initUpdateUI() {
        // Copies the stored post into the widgets; initControl calls it only in update mode.
        jobname.setText(jobPostInfo.getJobName());
        // 不能修改
        jobname.setFocusable(false);
        jobname.setFocusableInTouchMode(false);

        int urgentjob = jobPostInfo.getUrgentjob();// 加急招聘 0为不加急 1为加急
        if (urgentjob == 1) {
            job_is_jizhao.setChecked(true);
        } else {
            job_is_jizhao.setChecked(false);
        }

        foldername_text.setText(jobPostInfo.getFolderName());
        new_foldername.setText(jobPostInfo.getFolderName());
        // Besides filling the label, this call rewrites JobFunction_CODE and the numbered
        // JobFunction_CODEn fields from the stored list.
        setJobTypeDatas(jobPostInfo.getJobFunction_Code_List());
        // Only the first location in the list is shown, with full-width double spaces stripped;
        // the list must have at least one entry.
        job_area_text.setText(jobPostInfo.getJobLocation_Code_List().get(0).getCN().replace("　　", ""));
        // Zero is shown as an empty box rather than "0" for this and the numeric fields below; for
        // example MinAge 0 gives "" and 25 gives "25".
        if (jobPostInfo.getMinProvidedSalary() == 0) {
            salary_start.setText("");
        } else {
            salary_start.setText(jobPostInfo.getMinProvidedSalary() + "");
        }
        if (jobPostInfo.getMaxProvidedSalary() == 0) {
            salary_end.setText("");
        } else {
            salary_end.setText(jobPostInfo.getMaxProvidedSalary() + "");
        }
        if (jobPostInfo.getRecruitCount() == 0) {
            recruit_count.setText("");
        } else {
            recruit_count.setText(jobPostInfo.getRecruitCount() + "");
        }

        if (jobPostInfo.getMinAge() == 0) {
            recruit_age_start.setText("");
        } else {
            recruit_age_start.setText(jobPostInfo.getMinAge() + "");
        }

        if (jobPostInfo.getMaxAge() == 0) {
            recruit_age_end.setText("");
        } else {
            recruit_age_end.setText(jobPostInfo.getMaxAge() + "");
        }

        if (jobPostInfo.getMinYearsOfExperience() == 0) {
            work_year.setText("");
        } else {
            work_year.setText(jobPostInfo.getMinYearsOfExperience() + "");
        }
        // The code is looked up in the same list the gender menu uses. If no code matches, the
        // label keeps its layout text. equals is called on the stored code, so it must not be
        // null.
        String genderCode = jobPostInfo.getGenderRequirement_CODE();
        for (CodeInfo codeInfo : getGenderMenuDatas()) {
            if (genderCode.equals(codeInfo.getCode())) {
                gender_text.setText(codeInfo.getCN());
                break;
            }
        }

        String degreeCode = jobPostInfo.getEducationRequirement_CODE();
        for (CodeInfo codeInfo : getDegreeMenuDatas()) {
            if (degreeCode.equals(codeInfo.getCode())) {
                degree_text.setText(codeInfo.getCN());
                break;
            }
        }

        job_detail.setText(jobPostInfo.getRequirement());

        post_time_text.setText(jobPostInfo.getPostTime());

        accept_seeker_email.setText(jobPostInfo.getApplyThroughEmail());

        // The local int has the same name as the CheckBox field, so the field is reached through
        // this.
        int is_accept_email = jobPostInfo.getThroughEmail();
        if (is_accept_email == 1) {// 0为不接受邮件 1为接受邮件
            this.is_accept_email.setChecked(true);
        } else {
            this.is_accept_email.setChecked(false);
        }

    }

    // 此方法标注暂存和发布
    public void checInput(View view, String planId) {

        // Only pubAction passes a plan ID. A publish then sets ServicePlanID and status 1, while
        // drafts and updates pass null and leave both as they are.
        if (planId != null) {
            jobPostInfo.setServicePlanID(Integer.valueOf(planId));
            jobPostInfo.setStatusID(1);
        }

        // Checks run in this order: name, job type, area, description, post date, email. The first
        // failure shows a toast and returns without saving. Values already written to jobPostInfo
        // before that point stay on it.
        String jobName = jobname.getText().toString();
        if (jobName != null && !"".equals(jobName)) {
            jobPostInfo.setJobName(jobName);// 职位名称

            // Type and area are only tested against the empty string; setJobTypeDatas and
            // onActivityResult are what fill them.
            if ("".equals(jobPostInfo.getJobFunction_CODE1())) {
                ToastUtil.show(getApplicationContext(), "请选择岗位类别");
                return;
            }

            if ("".equals(jobPostInfo.getJobLocation_CODE())) {
                ToastUtil.show(getApplicationContext(), "请选择工作地区");
                return;
            }

            String jobDetail = job_detail.getText().toString();
            if (jobDetail != null && !"".equals(jobDetail)) {
                jobPostInfo.setRequirement(jobDetail);// 职位描述
            } else {
                ToastUtil.show(getApplicationContext(), "请输入职位描述");
                return;
            }

            if ("".equals(jobPostInfo.getPostTime())) {
                ToastUtil.show(getApplicationContext(), "请选择发布日期");
                return;
            }

            // checkAcceptEmail shows its own toast on failure and also writes ThroughEmail and
            // ApplyThroughEmail.
            if (!checkAcceptEmail()) {
                return;
            }
            if (job_is_jizhao.isChecked()) {
                jobPostInfo.setUrgentjob(1);// 加急招聘 0为不加急 1为加急
            } else {
                jobPostInfo.setUrgentjob(0);// 加急招聘 0为不加急 1为加急
            }

            // A blank box leaves the value already on jobPostInfo unchanged, so in update mode
            // clearing a field keeps the old number. Text that isn't a decimal integer makes
            // Integer.valueOf throw NumberFormatException.
            String workYear = work_year.getText().toString();
            if (workYear != null && !"".equals(workYear)) {
                jobPostInfo.setMinYearsOfExperience(Integer.valueOf(workYear));// 工作经验
            }

            String age_start = recruit_age_start.getText().toString();
            if (age_start != null && !"".equals(age_start)) {
                jobPostInfo.setMinAge(Integer.valueOf(age_start));// 年龄下限
            }

            String age_end = recruit_age_end.getText().toString();
            if (age_end != null && !"".equals(age_end)) {
                jobPostInfo.setMaxAge(Integer.valueOf(age_end));// 年龄上限
            }

            String salaryStart = salary_start.getText().toString();
            if (salaryStart != null && !"".equals(salaryStart)) {
                jobPostInfo.setMinProvidedSalary(Integer.valueOf(salaryStart));// 月薪下限
            }

            String salaryEnd = salary_end.getText().toString();
            if (salaryEnd != null && !"".equals(salaryEnd)) {
                jobPostInfo.setMaxProvidedSalary(Integer.valueOf(salaryEnd));
            }

            String recruitCount = recruit_count.getText().toString();
            if (recruitCount != null && !"".equals(recruitCount)) {
                jobPostInfo.setRecruitCount(Integer.valueOf(recruitCount));// 招聘人数
            }

            // CompanyID is put on the post only when inserting; for an update, doSave sends
            // companyid as its own parameter.
            if (!isUpdate) {
                // CompanyID
                jobPostInfo.setCompanyID(LoginInfo.getLoginInfo().getCompanyID());
            }

            // Folder ID -1 is treated as no folder chosen, 0 as a new folder named in
            // new_foldername, and any other value as an existing folder.
            int fId = jobPostInfo.getFolderID();
            if (fId == -1) {
                ToastUtil.show(getApplicationContext(), "请选择文件夹");
                return;
            } else if (fId == 0) {
                // The new name is checked asynchronously, and doSave runs from the callback on the
                // UI thread, so checInput returns before the save starts.
                final String newFname = new_foldername.getText().toString();
                if (newFname != null && !"".equals(newFname)) {
                    Utils.checkFolderName(this, newFname, new CallBack() {
                        @Override
                        public void callBack(String flag, Object data) {
                            jobPostInfo.setFolderName(newFname);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    doSave();
                                }
                            });
                        }
                    });
                } else {
                    ToastUtil.show(getApplicationContext(), "请输入新增文件夹");
                    return;
                }

            } else {
                // An existing folder needs no name check, so the save starts at once.
                doSave();
            }
        } else {
            ToastUtil.show(getApplicationContext(), "请输入职位名称");
            return;
        }
    }

    // 判断接收简历邮箱是否符合
    public boolean checkAcceptEmail() {
        // Returns true when saving may go on. With the box unchecked, ThroughEmail becomes 0, the
        // address is cleared and the result is true. With it checked, the text must be non-empty,
        // must not end in a separator, and must be either one valid address or up to three valid
        // addresses split by an ASCII or full-width comma.
        boolean result = false;
        if (is_accept_email.isChecked()) {
            jobPostInfo.setThroughEmail(1);// 0为不接受邮件 1为接受邮件
            String email = accept_seeker_email.getText().toString();
            if (email != null && !"".equals(email)) {

                try {
                    String enSymbol = ",";
                    String zhSymbol = "，";

                    if (email.endsWith(enSymbol) || email.endsWith(zhSymbol)) {
                        ToastUtil.show(getApplicationContext(), R.string.emaillerror);
                        return result;
                    }

                    // A single valid address is accepted without splitting.
                    if (Utils.isEmail(email)) {
                        jobPostInfo.setApplyThroughEmail(email);
                        result = true;
                        return result;
                    }

                    if (email.contains(enSymbol)) {
                        result = checkAcceptEmailWithSymbol(email, enSymbol);
                    }

                    if (email.contains(zhSymbol)) {
                        result = checkAcceptEmailWithSymbol(email, zhSymbol);
                    }

                    if (result) {
                        jobPostInfo.setApplyThroughEmail(email);
                    } else {
                        ToastUtil.show(getApplicationContext(), R.string.emaillerror);
                    }

                } catch (Exception e) {
                    // Any exception from the checks is logged and reported as a bad address, and
                    // result stays false.
                    Log.e(getClass().getName(), e.toString());
                    ToastUtil.show(this, R.string.emaillerror);
                }

            } else {
                ToastUtil.show(getApplicationContext(), R.string.accept_email_nonull_text);
                return result;
            }
        } else {
            jobPostInfo.setThroughEmail(0);// 0为不接受邮件 1为接受邮件
            jobPostInfo.setApplyThroughEmail("");
            result = true;
        }

        return result;
    }

    // 多个邮箱用分隔符隔开，最多3个
    public boolean checkAcceptEmailWithSymbol(String text, String separator) throws Exception {
        boolean result = false;
        String[] emails = text.split(separator);
        if (emails.length <= 3) {
            result = true;
            for (String email : emails) {
                if (!Utils.isEmail(email)) {
                    ToastUtil.show(getApplicationContext(), R.string.emaillerror);
                    result = false;
                    break;
                }
            }

        } else {
            ToastUtil.show(getApplicationContext(), R.string.accept_email_count);
        }

        return result;
    }

    public void doSave() {
        // The progress dialog is shown on the UI thread before the network call starts on a new
        // Thread.
        Log.d(getClass().getName(), "提交数据：" + jobPostInfo);
        progressUtil.show(R.string.saving);
        new Thread() {
            @Override
            public void run() {
                ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
                String mName = "InsertJobPost";
                if (isUpdate) {
                    mName = "UpdateJobPost";
                    params.add(new BasicNameValuePair("companyid", LoginInfo.getLoginInfo().getCompanyID() + ""));
                }
                // The whole post goes as one parameter built by JobPostInfo.toString(), so the
                // server receives exactly that string format.
                params.add(new BasicNameValuePair("jobinfojson", jobPostInfo.toString()));

                Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK, RecuitInfoDetail.this, params, "http://service.jobsite.example/", "JobPostService.asmx",
                        mName, new CallBack() {
                            @Override
                            public void callBack(String flag, Object data) {
                                // The dialog is dismissed before the reply is examined, so it
                                // closes on every outcome. A null or "-1" reply means network
                                // error, "1" success, and "0" a failed save; any other reply shows
                                // nothing.
                                progressUtil.dismiss();
                                String dataStr = (String) data;
                                if (dataStr == null || "-1".equals(dataStr)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showNetError(RecuitInfoDetail.this);
                                        }
                                    });
                                    return;
                                } else if ("1".equals(dataStr)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showSaveSuccess(RecuitInfoDetail.this);
                                        }
                                    });
                                    // On success the toast is posted to the UI thread and the
                                    // activity then closes.
                                    finish();
                                    return;
                                } else if ("0".equals(dataStr)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showSaveFail(RecuitInfoDetail.this);
                                        }
                                    });
                                }
                            }
                        });
            }
        }.start();
    }

    public void initPopMenu() {
        // Each menu's callback shows the chosen label and stores its code on jobPostInfo; the code
        // lists come from getGenderMenuDatas and getDegreeMenuDatas.
        mGenderMenu = new PopupMenu(this);
        mDegreeMenu = new PopupMenu(this);

        mGenderMenu.setCallBack(new CallBack() {
            @Override
            public void callBack(String flag, Object data) {
                CodeInfo codeInfo = (CodeInfo) data;
                gender_text.setText(codeInfo.getCN());
                jobPostInfo.setGenderRequirement_CODE(codeInfo.getCode());
            }
        });

        mDegreeMenu.setCallBack(new CallBack() {
            @Override
            public void callBack(String flag, Object data) {
                CodeInfo codeInfo = (CodeInfo) data;
                degree_text.setText(codeInfo.getCN());
                jobPostInfo.setEducationRequirement_CODE(codeInfo.getCode());
            }
        });

        mGenderMenu.setCodeInfos(getGenderMenuDatas());
        mDegreeMenu.setCodeInfos(getDegreeMenuDatas());
    }

    public void initSelectFolder() {
        mSelectFolder = new SelectFolder(this);
        // Choosing a folder from the popup locks the new-name box. updateFolderName then fills
        // that box with the chosen folder's name, unless the code is "0".
        mSelectFolder.setCallBack(new CallBack() {
            @Override
            public void callBack(String flag, Object data) {
                CodeInfo codeInfo = (CodeInfo) data;
                new_foldername.setEnabled(false);
                new_foldername.setFocusable(false);
                new_foldername.setFocusableInTouchMode(false);
                updateFolderName(codeInfo);

            }
        });
        mSelectFolder.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu popupMenu) {}
        });
    }

    public void updateFolderName(CodeInfo codeInfo) {
        // Folder code "0" shows the label "新增" and leaves the name for the user to type. Any other
        // code sets the label, the post's FolderName and the new-name box to the folder's name.
        String fid = codeInfo.getCode();
        String fname = codeInfo.getCN();
        foldername_text.setSelected(true);

        if (!"0".equals(codeInfo.getCode())) {
            foldername_text.setText(codeInfo.getCN());
            jobPostInfo.setFolderName(fname);
            new_foldername.setText(fname);
        } else {
            foldername_text.setText("新增");
        }
        // The ID is parsed from the code in both branches; for example code "12" gives FolderID
        // 12, and "0" gives 0, which checInput treats as a new folder.
        jobPostInfo.setFolderID(Integer.valueOf(fid));
    }

    public ArrayList<CodeInfo> getGenderMenuDatas() {
        // Gender codes: -1 for no requirement, 1 and 0 for the two sexes. initUpdateUI finds the
        // stored code's label in this list, so these codes must match the stored ones.
        ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
        codeInfos.add(new CodeInfo("-1", "不限"));
        codeInfos.add(new CodeInfo("1", "男"));
        codeInfos.add(new CodeInfo("0", "女"));
        return codeInfos;
    }

    public ArrayList<CodeInfo> getDegreeMenuDatas() {
        // Degree codes run in steps of 10, from 0 (no requirement) to 80.
        ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
        codeInfos.add(new CodeInfo("0", "不限"));
        codeInfos.add(new CodeInfo("10", "初中"));
        codeInfos.add(new CodeInfo("20", "高中"));
        codeInfos.add(new CodeInfo("30", "中技"));
        codeInfos.add(new CodeInfo("40", "中专"));
        codeInfos.add(new CodeInfo("50", "大专"));
        codeInfos.add(new CodeInfo("60", "本科"));
        codeInfos.add(new CodeInfo("70", "硕士"));
        codeInfos.add(new CodeInfo("80", "博士"));

        return codeInfos;
    }

    @Override
    public void doSave(View view) {

    }

    public void doPubAction() {

    }

    public void newFolderAction(View view) {
        // Unlocks the new-name box that initSelectFolder's callback locked, and switches the
        // folder to code 0 so checInput takes the new-folder path.
        new_foldername.setFocusable(true);
        new_foldername.setEnabled(true);
        new_foldername.setFocusableInTouchMode(true);
        new_foldername.requestFocus();
        CodeInfo codeInfo = new CodeInfo("0", "新增");
        updateFolderName(codeInfo);
    }

    public void importTemplateAction(final View view) {
        // A job name is required, because the service looks up description text by company ID and
        // job name.
        final String jobName = jobname.getText().toString();
        if (jobName != null && !"".equals(jobName)) {
            progressUtil.showLoadData();
            new Thread() {
                @Override
                public void run() {
                    ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
                    params.add(new BasicNameValuePair("companyid", LoginInfo.getLoginInfo().getCompanyID() + ""));
                    params.add(new BasicNameValuePair("jobname", jobName));

                    Webservice.doSoap(Webservice.WebServiceFlag_NOTCHECK, RecuitInfoDetail.this, params, "http://service.jobsite.example/",
                            "JobPostService.asmx", "GetJobRequirement", new CallBack() {
                                @Override
                                public void callBack(String flag, Object data) {
                                    progressUtil.dismiss();
                                    final String dataStr = (String) data;
                                    if (dataStr == null || "-1".equals(dataStr)) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showNetError(getApplicationContext());
                                            }
                                        });
                                        return;
                                    } else if ("0".equals(dataStr)) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.show(getApplicationContext(), "暂无匹配的职位描述");
                                            }
                                        });
                                    } else if (dataStr != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((Button) view).setText("换一个");
                                                job_detail.setText(dataStr);
                                            }
                                        });
                                    }
                                }
                            });
                }
            }.start();
        } else {
            ToastUtil.show(getApplicationContext(), "请输入职位名称");
            return;
        }
    }

    public void pubAction(final View view) {
        // The service plan check runs with 1, and its callback passes data as the plan ID string
        // to checInput on the UI thread. A non-null value is what marks the action as a publish.
        Utils.checkServicePlan(this, 1, new CallBack() {
            @Override
            public void callBack(String flag, final Object data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        checInput(view, (String) data);
                    }
                });

            }
        });

    }

    public void draftAction(View view) {
        // Drafting and updating both pass a null plan ID, so the status and service plan are left
        // unchanged.
        checInput(view, null);
    }

    public void updateAction(View view) {
        checInput(view, null);
    }

    public void setFolder(View view) {
        mSelectFolder.showSelectFolderPop(view, false);
    }

    public void setJobType(View view) {
        // The current job type list is passed along so the picker can show it as selected; the
        // result comes back through onActivityResult.
        Intent intent = new Intent(this, SelectJobType.class);
        intent.putExtra("SelectedInfos", jobPostInfo.getJobFunction_Code_List());
        startActivityForResult(intent, Constants.select_jobtype_req_code);
    }

    public void setJobErea(View view) {
        // The area picker starts with no selection; its result is a single CodeInfo under
        // "codeInfo".
        Intent intent = new Intent(this, SelectSingleJobArea.class);
        startActivityForResult(intent, Constants.select_jobarea_req_code);
    }

    public void setGender(View v) {
        mGenderMenu.showMenu(v, 200);
    }

    public void setDegree(View v) {
        mDegreeMenu.showMenu(v, 200);
    }

    public void setPostTime(View view) {
        // The picker is seeded with the date text currently shown; a null result leaves the date
        // as it is.
        CommonUtil.showDatePickerDialog(this, post_time_text.getText().toString(), new CallBack() {
            @Override
            public void callBack(String flag, Object data) {
                if (data != null) {
                    String date = (String) data;
                    post_time_text.setText(date);
                    jobPostInfo.setPostTime(date);
                }
            }
        });
    }

    public void setJobTypeDatas(ArrayList<CodeInfo> selectedDatas) {
        // A null or empty list changes nothing. Otherwise labels and codes are joined with "|".
        // For example, codes "A" and "B" call setJobFunction_CODE1("A") and
        // setJobFunction_CODE2("B") and set JobFunction_CODE to "A|B". Numbered slots past the
        // list size are not touched.
        if (selectedDatas != null && selectedDatas.size() > 0) {
            StringBuilder sb = new StringBuilder();
            StringBuilder sbCodes = new StringBuilder();
            int size = selectedDatas.size();
            for (int i = 0; i < size; i++) {
                CodeInfo codeInfo = selectedDatas.get(i);
                sb.append(codeInfo.getCN());
                String code = codeInfo.getCode();
                // 依次设置 JobFunction_CODE1、JobFunction_CODE2 ...
                invokeJobPostInfoSetter(jobPostInfo, "JobFunction_CODE" + (i + 1), code, String.class);
                sbCodes.append(code);
                if (i != size - 1) {
                    sb.append("|");
                    sbCodes.append("|");
                }
            }
            job_type_text.setText(sb.toString());
            job_type_text.setSelected(true);
            jobPostInfo.setJobFunction_CODE(sbCodes.toString());
            jobPostInfo.setJobFunction_Code_List(selectedDatas);
            Log.d(getClass().getName(), "jobPostInfo:" + jobPostInfo);
        }
    }

    // 通过反射调用 set 方法
    public void invokeJobPostInfoSetter(Object obj, String att, Object value, Class<?> type) {
        try {
            // getMethod finds only public methods whose parameter types match exactly, here a
            // single String; any failure is printed and then ignored.
            Method method = obj.getClass().getMethod("set" + att, type);
            method.invoke(obj, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked; a reply is acted on whenever it carries an Intent.
        if (data != null) {
            switch (requestCode) {
                case Constants.select_jobtype_req_code:
                    // The list passes through an unchecked cast; a missing extra yields null,
                    // which setJobTypeDatas ignores.
                    ArrayList<CodeInfo> selectedDatas = (ArrayList<CodeInfo>) data.getSerializableExtra("SelectedInfos");
                    setJobTypeDatas(selectedDatas);
                    break;
                case Constants.select_jobarea_req_code:
                    CodeInfo codeInfo = (CodeInfo) data.getSerializableExtra("codeInfo");
                    if (codeInfo != null) {
                        // The area label has full-width double spaces stripped, the same as in
                        // initUpdateUI, and its code becomes JobLocation_CODE.
                        job_area_text.setText(codeInfo.getCN().replace("　　", ""));
                        jobPostInfo.setJobLocation_CODE(codeInfo.getCode());
                    }
                    break;
            }
        }
    }
}
