package seldaRen;
import com.gexin.rp.sdk.base.uitls.StringUtils;

import common.PageControl;
import common.utils.Utils;

import document.DocumentSesBean;

import enterbean.SystemConfig;

import enterepknl.OptSesEJBBean;
import enterepknl.UsrPrmSesEJBBean;

import enterepusr.EntUsrSesBean;

import entslt.EntWebAction;
import entslt.EntWebControl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import org.json.JSONObject;

/**
 * <p>描述: 整合打印功能分发处理</p>
 */
public class SeldaRenAction extends EntWebAction{
    private DocumentSesBean documentSes;
    private OptSesEJBBean optSesEJB;
    private DocumentSesBean documentses;

    /**
     * 功能描述：新打印方法；按模组号整理查询参数，取得打印数据并生成Excel或PDF文件<br>
     * @param servlet
     * @param request
     * @param response
     * @throws ServletException
     */
    public void printExcel(EntWebControl servlet, HttpServletRequest request, HttpServletResponse response) throws ServletException{
      try{
        HttpSession session = request.getSession(true);
        String cid = request.getParameter("cid");//配置类别
        String datasource = request.getParameter("datasource");//标志位
        String formId = request.getParameter("formId");//配置关键字
        String docnum = request.getParameter("strDocumentnum");//生成报表的单号
        String docnam = request.getParameter("strDocumentnam");//生成的报表名称
        String strUrl = request.getParameter("strUrl");//后台安装路径
        String groupnam = request.getParameter("groupnam");//类别名称
        String strwhere = request.getParameter("strwhere");//查询条件
        String usr_id = request.getParameter("usr_id");
        String strwhere2 = "";//查询条件
        String pType = request.getParameter("pType");
        if(pType == null || pType.equals("") || pType.equals("null")){
        	pType = "E";
        }
        String modNum = request.getParameter("modNum");//模组号
        modNum = modNum == null ? "" : modNum.toString();
        if(groupnam == null || groupnam.equals("")){
          groupnam = "gooengname";
        }
        String productID = request.getParameter("productID");//产品ID
        productID = productID == null ? "" : productID;
        String tenantID = (String) session.getAttribute("CST_ID");
        tenantID = Utils.getTenantID(tenantID);

        String shipmentnum = request.getParameter("shipmentnum");//出货单号（发票管理，打印条码）
        if(shipmentnum == null){
          shipmentnum = "";
        }

        //查询参数放入哈希表中
        HashMap hmpa = new HashMap();

        if("4650".equals(modNum)) {
        	hmpa.put("tenantID",tenantID);
			hmpa.put("bdate",request.getParameter("bdate"));
			hmpa.put("edate",request.getParameter("edate"));
			hmpa.put("gesnam",request.getParameter("gesnam"));
			hmpa.put("stfnam",request.getParameter("stfnam"));
			hmpa.put("dptnum",request.getParameter("dptnum"));
			hmpa.put("contractnum",request.getParameter("contractnum"));
			hmpa.put("compnam",request.getParameter("compnam"));
			hmpa.put("shipmentnum",request.getParameter("shipmentnum"));
			hmpa.put("strwhere",request.getParameter("strwhere"));
			hmpa.put("vprint","vprint");
			hmpa.put("CurSys",  request.getParameter("CurSys"));
			hmpa.put("tabvalue", request.getParameter("tabvalue"));
			hmpa.put("usr_id", request.getParameter("usr_id"));
			hmpa.put("gesnum", request.getParameter("gesnum"));
			hmpa.put("pageCount", String.valueOf(request.getParameter("pageCount")));
			hmpa.put("pageIndex", String.valueOf(request.getParameter("pageIndex")));
        }else if("6085".equals(modNum)){
        	String bdate = request.getParameter("bdate");
			bdate=Utils.nullToSpace(bdate);
			String edate = request.getParameter("edate");
			edate=Utils.nullToSpace(edate);
			String userid = request.getParameter("userid");
			userid=Utils.nullToSpace(userid);
			String gesnum = request.getParameter("gesnum");
			gesnum=Utils.nullToSpace(gesnum);
			String gesnam = request.getParameter("gesnam");
			gesnam=Utils.nullToSpace(gesnam);
			String goonum = request.getParameter("goonum");
			goonum=Utils.nullToSpace(goonum);
			String goonam = request.getParameter("goonam");
			goonam=Utils.nullToSpace(goonam);
			String contractnum = request.getParameter("contractnum");
			contractnum=Utils.nullToSpace(contractnum);
			int pageCount = Integer.parseInt(request.getParameter("pageCount")==null?"0":request.getParameter("pageCount").trim());
			int pageIndex = Integer.parseInt(request.getParameter("pageIndex")==null? "1":request.getParameter("pageIndex").trim());

			String strorder = request.getParameter("strorder");//获取排序规则
			strorder=Utils.nullToSpace(strorder);

			String colid = request.getParameter("colid");//获取排序字段
			colid=Utils.nullToSpace(colid);

			String compnum = request.getParameter("compnam");
			compnum=Utils.nullToSpace(compnum);

			hmpa.put("tenantID",tenantID);
			hmpa.put("usr_id",usr_id);
			hmpa.put("bdate", bdate);
			hmpa.put("edate",edate);
			hmpa.put("stfnum", userid);
			hmpa.put("gesnum", gesnum);
			hmpa.put("gesnam",gesnam);
			hmpa.put("goonum",goonum);
			hmpa.put("goonam", goonam);
			hmpa.put("contractnum", contractnum);
			hmpa.put("pageCount",String.valueOf( pageCount));
			hmpa.put("pageIndex",String.valueOf(pageIndex));
			hmpa.put("strorder",strorder);
			hmpa.put("compnum",compnum);
			hmpa.put("colid",colid);
        }else if("6097E".equals(modNum)){ //临出口库存表
            java.util.ArrayList alth = new java.util.ArrayList();
            java.util.ArrayList altd = new java.util.ArrayList();
            java.util.HashMap hmtd = null;
            String coltd = "";
            String allCounttd = "";
            //获取参数
            String pageCount = request.getParameter("pageCount");
            if(pageCount == null){
              pageCount = "30";
            }
            String pageIndex = request.getParameter("pageIndex");
            if(pageIndex == null){
              pageIndex = "1";
            }
            strwhere = " ";
            String manunum = request.getParameter("manunum");//制造商
            if(manunum == null || manunum == "null")
            {
                manunum = "";
            }
            if (manunum != "")
            {
                strwhere+="and md.c_mununum like '%"+Utils.replaceFuzzy(manunum) +"%' ";
            }
            String goonum = request.getParameter("goonum");//物料编号
            if(goonum == null || goonum == "null")
            {
                goonum = "";
            }
            if (goonum != "")
            {
                strwhere+=" and md.c_goonum = '"+goonum+"'";
            }
            String goonam = request.getParameter("goonam");//物料名称
			if(goonam == null || goonam == "null")
            {
                goonam = "";
            }
            if (goonam != "" && goonum == "")
            {
                strwhere+=" and gd.c_goonam like '%"+Utils.replaceFuzzy(goonam)+"%'";
            }
            String splnum = request.getParameter("splnum"); //供应商编码
            if(splnum == null || splnum == "null")
            {
                splnum = "";
            }
            if (splnum != "")
            {
                strwhere+=" and mh.c_splnum = '"+splnum+"'";
            }
            String splnam = request.getParameter("splnam");//供应商名称
            if(splnam == null || splnam == "null")
            {
                splnam = "";
            }
            if (splnam != "" && splnum == "" )
            {
                strwhere+=" and sp.c_splnam like '%"+Utils.replaceFuzzy(splnam)+"%'";
            }
            String contractnum = request.getParameter("contractnum");//制造商合同
            if(contractnum == null || contractnum == "null")
            {
                contractnum = "";
            }
            if (contractnum != "")
            {
                strwhere+= " and mh.c_contractnum like '%"+ Utils.replaceFuzzy(contractnum) +"%'";
            }
            String leavedate = request.getParameter("leavedate");
            String endleavedate = request.getParameter("endleavedate");
            if(leavedate == null || leavedate == "null")
            {
                leavedate = "";
            }
            if(endleavedate == null || endleavedate == "null")
            {
                endleavedate = "";
            }
            //离库日期
            if (leavedate != "" && endleavedate != "")
            {
                strwhere +=" and case when (isnull(md.c_leavedate,'1900-01-01 00:00:00.0') = '1900-01-01 00:00:00.0' ) then mh.c_leavedate else md.c_leavedate end between '"+leavedate+"' and '"+endleavedate+"' ";
            }
            String standard = request.getParameter("standard");
            if(standard == null || standard == "null")
            {
                standard = "";
            }
            if (standard != "")
            {
                strwhere+=" and md.c_standard like '%"+ Utils.replaceFuzzy(standard) +"%'";
            }
            String cursys = request.getParameter("cursys"); //币别
            if(cursys == null || cursys == "null")
            {
                cursys = "";
            }
            if (cursys != "")
            {
                strwhere+=" and mh.c_cursys = '"+cursys+"'";
            }


            String followman = request.getParameter("followman");
            if(followman == null || followman == "null")
            {
                followman = "";
            }
            if (followman != "")
            {
                strwhere +=" and mh.c_followman = '"+followman+"'";
            }
            //状态
            String StorageState_strwhere = request.getParameter("StorageState");
             if(StorageState_strwhere == null )
            {
                StorageState_strwhere = "";
            }
            if(!"".equals(StorageState_strwhere)){
            	if("6".equals(StorageState_strwhere)){
					strwhere +=" and mh.c_status ='" + StorageState_strwhere + "' ";
				}else if("259".equals(StorageState_strwhere)){
					strwhere +=" and mh.c_status in ('1','2','3','4','7','8','9')";
				}
            }

			 //获取客户自定义查询条件
			String searchCust = request.getParameter("searchCust");
			searchCust = Utils.nullToSpace(searchCust);
			if (StringUtils.isNotBlank(searchCust)) {
				//遍历JSON参数
				JSONObject jsonObject = new JSONObject(searchCust);
				Iterator iterator = jsonObject.keys();
				while (iterator.hasNext()) {
					String key = (String)iterator.next();
					String value = jsonObject.getString(key);
					strwhere += " and isnull(md." + key + ",'')" + " like '%" + value + "%'";
				}
			}

            //排序功能的参数
            String colnameKey = request.getParameter("colnameKey");
            if (colnameKey == null) {
                colnameKey = "";
            }
            if (colnameKey.equals("")) {
                colnameKey = " c_mununum ";
            }
            String ordSql = request.getParameter("ordSql");
            if (ordSql == null) {
                ordSql = "";
            }
            if (ordSql.equals("")) {
                ordSql = " asc ";
            }

			hmpa.put("strwhere",strwhere);//查询条件
            hmpa.put("pageCount",Utils.emptyStrToInteger(pageCount));//一页的行数
            hmpa.put("pageIndex",Utils.emptyStrToInteger(pageIndex));//跳转到的页数
            hmpa.put("colnameKey",colnameKey);
            hmpa.put("ordSql",ordSql);
        }else if("PurchaseCDE".equals(modNum)){
			java.util.ArrayList alth = new java.util.ArrayList();
            java.util.ArrayList altd = new java.util.ArrayList();
            java.util.HashMap hmtd = null;
            String coltd = "";
            String allCounttd = "";
            //获取参数
			String pageCount = request.getParameter("pageCount");
			if(pageCount == null){
              pageCount = "30";
			}
			String pageIndex = request.getParameter("pageIndex");
			if(pageIndex == null){
              pageIndex = "1";
			}

			String manunum = request.getParameter("manunum");
			if(manunum == null){
				manunum = "";
			}
			manunum = manunum.trim();

			String contractnum = request.getParameter("contractnum");
			if(contractnum == null){
				contractnum = "";
			}
			contractnum = contractnum.trim();
			String stfnum = request.getParameter("stfnum");
			if(stfnum == null){
				stfnum = "";
			}
			stfnum = stfnum.trim();
			if (modNum == null || modNum.equals("") || "PurchaseCDE".equals(modNum)) {
				modNum = "PurchaseCD";
			}
			modNum = modNum.trim();
			String bdate = request.getParameter("startDate");
			if(bdate == null || bdate.equals("")){
				bdate = "1900-01-01";
			}else{
				bdate = bdate.trim();
			}
			String edate = request.getParameter("endDate");
			if(edate == null || edate.equals("")){
				edate = "3000-01-01";
			}else{
				edate = edate.trim();
			}
			String strorder = request.getParameter("strorder");
			if(strorder == null){
				strorder = "";
			}
			String colid = request.getParameter("colid");
			if(colid == null){
				colid = "";
			}
			String splnum = "";
			if(session.getAttribute("usrtyp").equals("T")){
				splnum = (String)session.getAttribute("stfcod");
				splnum = splnum.trim();
			}
			String opernum = (String)session.getAttribute("stfcod");
			opernum = opernum == null?"":opernum.trim();
			String usrnam = (String)session.getAttribute("usrnam");
			if(usrnam == null){
				usrnam = "";
			}
			usrnam = usrnam.trim();

			hmpa.put("manunum",manunum);//制造商
			hmpa.put("bdate",bdate);//修改的起始日期
			hmpa.put("edate",edate);//修改的结束日期
			hmpa.put("contractnum",contractnum);//制造商合同
			hmpa.put("splnum",splnum);//供应商编号
			hmpa.put("stfnum",stfnum);//业务员
			hmpa.put("opernum",opernum);
			hmpa.put("usrnam",usrnam);//用户名称
			hmpa.put("strorder",strorder);//顺序或逆序
			hmpa.put("colid",colid);//排序字段
			hmpa.put("pageCount",Utils.emptyStrToInteger(pageCount));//一页的行数
			hmpa.put("pageIndex",Utils.emptyStrToInteger(pageIndex));//跳转到的页数
        }else if("Tprofitque".equals(modNum)){
        	String vtopRadio = request.getParameter("vtopRadio");
        	if(vtopRadio == null || vtopRadio.equals("")){
        		vtopRadio = "S";
        	}

        	String bdate = request.getParameter("bdate");
			if(bdate == null){
				bdate = "";
			}else{
				bdate = bdate.trim();
			}

			EntUsrSesBean entUsrSes = new EntUsrSesBean();
			String edate = request.getParameter("edate");
			if(edate == null){
				edate = "";
			}else{
				edate = edate.trim();
			}
			String signingbdate = request.getParameter("signingbdate");
			if (signingbdate == null){
				signingbdate = "";
			}else {
				signingbdate = signingbdate.trim();
			}
			String signingedate = request.getParameter("signingedate");
			if (signingedate == null){
				signingedate = "";
			}else {
				signingedate = signingedate.trim();
			}
			String  exportBdate  = request.getParameter("exportBdate");
			if (exportBdate == null){
				exportBdate = "";
			}else {
				exportBdate = exportBdate.trim();
			}
			String  exportEdate  = request.getParameter("exportEdate");
			if (exportEdate == null){
				exportEdate = "";
			}else {
				exportEdate = exportEdate.trim();
			}
			String  compnam  = request.getParameter("compnam");
			if (compnam == null){
				compnam = "";
			}

			String pageCount = request.getParameter("pCount");
			if(pageCount == null){
              pageCount = "100";
			}
			String pageIndex = request.getParameter("pageNow");
			if(pageIndex == null){
              pageIndex = "1";
			}
			hmpa.put("pageCount",Utils.emptyStrToInteger(pageCount));//一页的行数
			hmpa.put("pageIndex",Utils.emptyStrToInteger(pageIndex));//跳转到的页数
			strwhere = "";
			//用戶名稱
	        if(usr_id == null){
	        	usr_id = "";
	        }
	        String stfnam = (String) session.getAttribute("stfnam");
	        if (stfnam == null) {
	        	stfnam = "";
	        }
	        String stfcod = (String) session.getAttribute("stfcod");
	        if (stfcod == null) {
	          stfcod = "";
	        }
			shipmentnum = request.getParameter("shipmentnum");
			if(shipmentnum == null){
	        	shipmentnum = "";
	        }
			hmpa.put("shipmentnum",shipmentnum);//出货单号
			hmpa.put("billno",shipmentnum);//出货单号
			hmpa.put("tenantID",tenantID);
			hmpa.put("usr_id",usr_id);
			hmpa.put("stfnam",stfnam);
			hmpa.put("stfcod",stfcod);
			String stfnum = request.getParameter("stfnum");//業務代號
			String documentMaker = request.getParameter("documentMaker");//單證

			if(stfnum==null||stfnum.equals(""))	stfnum="";
			stfnum = stfnum.trim();
			if(stfnum != null && !stfnum.equals("") && !stfnum.equals("null")){
				if("S".equals(vtopRadio)){
					stfnum=entUsrSes.getUserIDByStfnum((String)session.getAttribute("CST_ID"), stfnum);//工号转userid

					strwhere =	" sh.c_stfnum = '"+stfnum+"'";
				}else{

					strwhere =	" sh.c_conStfnum = '"+stfnum+"' ";
				}
			}else {
				stfnum="";
			}
			if(!"S".equals(vtopRadio)){
				if(documentMaker !=null && !documentMaker.equals("")){
					documentMaker=entUsrSes.getUserIDByStfnum((String)session.getAttribute("CST_ID"), documentMaker);
					if(!strwhere.equals("")){
						strwhere = strwhere+" and sh.c_stfnum = '"+documentMaker+"' ";
					}else{
						strwhere = strwhere+" sh.c_stfnum = '"+documentMaker+"' ";
					}
				}else {
					documentMaker="";
				}
			}
	        String salecontracstatus = request.getParameter("salecontracstatus");
			if(salecontracstatus != null && !salecontracstatus.equals("")){
				if(!strwhere.equals("")){
					strwhere +=" and sh.c_status = '"+salecontracstatus+"'";
				}else{
					strwhere +=" sh.c_status = '"+salecontracstatus+"'";
		 		}
			}

			String gesnam = request.getParameter("gesnam");
			if(gesnam == null){
				gesnam = "";
			}
			gesnam = gesnam.trim();

			String gesnum = request.getParameter("gesnum");
			if(gesnum == null){
				gesnum = "";
			}
			gesnum = gesnum.trim();

			if(!gesnum.equals("")){
				if(!strwhere.equals("")){
					strwhere += " and sh.c_gesnum='"+gesnum+"'";
				}else{
					strwhere += "  sh.c_gesnum='"+gesnum+"'";
				}
			}else if(!gesnam.equals("")){
				if(!strwhere.equals("")){
					strwhere += " and sh.c_gesnam like '%"+gesnam+"%'";
				}else{
					strwhere += " sh.c_gesnam like '%"+gesnam+"%'";
				}
			}
			String stat = request.getParameter("status");
			if(stat == null){
				stat = "";
			}
			stat = stat.trim();
			if(!vtopRadio.equals("S")){
				if(!strwhere.equals("")){
					if(!"".equals(gesnam)){
						if(!"".equals(stat)){
							if("38".equals(stat)){
								if(!"".equals(gesnum)) strwhere+=" and lower(isnull(sh.c_gesnum,'')) = lower('"+gesnum+"') and sh.c_status in ('3','8') ";
								else strwhere+=" and lower(isnull(sh.c_gesnam,'')) like lower('%"+gesnam+"%') and sh.c_status in ('3','8') ";
							}else if("isentry".equals(stat)){
								if(!"".equals(gesnum)) strwhere+=" and lower(isnull(sh.c_gesnum,'')) = lower('"+gesnum+"') and sh.c_accountentry <> null ";
								else strwhere+=" and lower(isnull(sh.c_gesnam,'')) like lower('%"+gesnam+"%') and sh.c_accountentry <> null ";
							}else{
								if(!"".equals(gesnum)) strwhere+=" and lower(isnull(sh.c_gesnum,'')) = lower('"+gesnum+"') and sh.c_status='"+stat+"' ";
								else strwhere+=" and lower(isnull(sh.c_gesnam,'')) like lower('%"+gesnam+"%') and sh.c_status='"+stat+"' ";
							}
						}else{
							 strwhere+=" and sh.c_status <> '0' ";
						}
					}else{
						if(!"".equals(stat)){
							if("38".equals(stat)){
								strwhere+=" and sh.c_status in ('3','8') ";
							}else if("7B".equals(stat)){
								strwhere+=" and sh.c_status in ('7','B') ";
							}else if("9C".equals(stat)){
								strwhere+=" and sh.c_status in ('9','C') ";
							}else if("isentry".equals(stat)){
								strwhere+=" and sh.c_accountentry <> null ";
							}else{
								strwhere+=" and sh.c_status='"+stat+"' ";
							}
						}else{
							 strwhere+=" and sh.c_status <> '0' ";
						}
					}
				}else{
					if(!"".equals(gesnam)){
						if(!"".equals(stat)){
							if("38".equals(stat)){
								if(!"".equals(gesnum)) strwhere+="  lower(isnull(sh.c_gesnum,'')) = lower('"+gesnum+"') and sh.c_status in ('3','8') ";
								else strwhere+="  lower(isnull(sh.c_gesnam,'')) like lower('%"+gesnam+"%') and sh.c_status in ('3','8') ";
							}else if("isentry".equals(stat)){
								if(!"".equals(gesnum)) strwhere+="  lower(isnull(sh.c_gesnum,'')) = lower('"+gesnum+"') and sh.c_accountentry <> null ";
								else strwhere+="  lower(isnull(sh.c_gesnam,'')) like lower('%"+gesnam+"%') and sh.c_accountentry <> null ";
							}else{
								if(!"".equals(gesnum)) strwhere+="  lower(isnull(sh.c_gesnum,'')) = lower('"+gesnum+"') and sh.c_status='"+stat+"' and sh.c_accountentry is null";
								else strwhere+="  lower(isnull(sh.c_gesnam,'')) like lower('%"+gesnam+"%') and sh.c_status='"+stat+"' and sh.c_accountentry is null";
							}
						}else{
							strwhere += "  sh.c_status <> '0' ";
						}
					}else{
						if(!"".equals(stat)){
							if("38".equals(stat)){
								strwhere +="  sh.c_status in ('3','8') ";
							}else if("7B".equals(stat)){
								strwhere +="  sh.c_status in ('7','B') ";
							}else if("9C".equals(stat)){
								strwhere +="  sh.c_status in ('9','C') ";
							}else if("isentry".equals(stat)){
								strwhere +="  sh.c_accountentry <> null ";
							}else{
								strwhere +="  sh.c_status='"+stat+"' and sh.c_accountentry is null";
							}
						}else{
							strwhere +="  sh.c_status <> '0' ";
						}
					}
				}
			}

	        String billnum = request.getParameter("billnum");
			if(billnum != null && !billnum.equals("")){
				if(vtopRadio.equals("S")){
					if(!strwhere.equals("")){
						strwhere +=" and sh.c_contractnum like '%"+billnum+"%'";
					}else{
						strwhere +=" sh.c_contractnum like '%"+billnum+"%'";
					}
				}else{
					if(!strwhere.equals("")){
						strwhere +=" and sh.c_shipmentnum like '%"+billnum+"%'";
					}else{
						strwhere +=" sh.c_shipmentnum like '%"+billnum+"%'";
					}
				}
			}else{
				billnum = "";
			}

			//相歸情況(assessmentstat)
			String assessmentstat = request.getParameter("assessmentstat");
			if(assessmentstat == null){
				assessmentstat = "";
			}
			if(vtopRadio.equals("S")&& !"".equals(assessmentstat)){
				if(!strwhere.equals("")){
					if( assessmentstat.equals("1") ){
						strwhere+=" and isnull(sh.c_ex101,'')<>'' ";
					}else{
						strwhere+=" and isnull(sh.c_ex101,'')='' ";
					}
				}else{
					if( assessmentstat.equals("1") ){
						strwhere+=" isnull(sh.c_ex101,'')<>'' ";
					}else{
						strwhere+=" isnull(sh.c_ex101,'')='' ";
					}
				}
			}

			//相歸月份(assessmentmonths)
			String assessmentmonths = request.getParameter("assessmentmonths");
			if(assessmentmonths == null){
				assessmentmonths = "";
			}

			if(vtopRadio.equals("S")&& !"".equals(assessmentmonths) && !"".equals(assessmentmonths)){
				if(!strwhere.equals("")){
					strwhere+=" and isnull(sh.c_ex101,'') = '"+assessmentmonths+"' ";
				}else{
					strwhere+=" isnull(sh.c_ex101,'') = '"+assessmentmonths+"' ";
				}
			}

			//开票公司
			if (StringUtils.isNotBlank(compnam)) {
				if (!strwhere.equals("")) {
					strwhere += " and (select tb.c_compnum from tbt_exportincinfo as tb where tb.c_compnum=sh.c_compnum) like '%"+compnam+"%'";
				}else {
  					strwhere += " (select tb.c_compnum from tbt_exportincinfo as tb where tb.c_compnum=sh.c_compnum) like '%"+compnam+"%'";
				}
			}

			if(vtopRadio.equals("S")){
				if(!strwhere.equals("")){
					strwhere = " and" + strwhere +" and (sh.c_subdate between '"+bdate+"' and '"+edate+"' or sh.c_subdate='1900-01-01') order by c_subdate desc, sh.c_contractnum ";
				}else{
					strwhere = " and (sh.c_subdate between '"+bdate+"' and '"+edate+"' or sh.c_subdate='1900-01-01') order by c_subdate desc, sh.c_contractnum ";
				}
			}else{
				String da = "";
				if (!"".equals(signingbdate) && !"".equals(signingedate)){
					da = " and (sh.c_accountentry between '"+signingbdate+"' and '"+signingedate+"' )";
				}
				String tt="";
				if (!"".equals(exportBdate) && !"".equals(exportEdate)){
					tt = " and sh.c_exportdate between '"+exportBdate+"' and '"+exportEdate+"' ";
				}
				if(!strwhere.equals("")){
					strwhere = " and"+strwhere+da+" and (sh.c_inovicedate between '"+bdate+"' and '"+edate+"' or sh.c_inovicedate='1900-01-01') "+tt+" order by sh.c_exportdate desc ,sh.c_shipmentnum ";
				}else{
					strwhere = da + " and (sh.c_inovicedate between '"+bdate+"' and '"+edate+"' or sh.c_inovicedate='1900-01-01') "+tt+" order by sh.c_exportdate desc ,sh.c_shipmentnum ";
				}
			}
			hmpa.put("vtopRadio",vtopRadio);
			hmpa.put("strwhere",strwhere);//查询条件
			hmpa.put("bdate",bdate);//修改的起始日期
			hmpa.put("edate",edate);//修改的结束日期
			if("C".equals(vtopRadio)){
				hmpa.put("gesnam",gesnam);//客户名称
				hmpa.put("contractnum",billnum);//单号
			}
        }else if("STKPAYF".equals(modNum) || "STKPAYP".equals(modNum)){
			String checknum = request.getParameter("checknum") == null ? "" : request.getParameter("checknum").trim();
			hmpa.put("checknum", checknum);
        }else if("ChRegister".equals(modNum)){
			String bdate = request.getParameter("bdate");
			if(bdate == null){
				bdate = "";
			}else{
				bdate = bdate.trim();
			}
			String edate = request.getParameter("edate");
			if(edate == null){
				edate = "";
			}else{
				edate = edate.trim();
			}

			String status = request.getParameter("status");
			if(status == null){
				status = "";
			}else{
				status = status.trim();
			}

			String helpmark = request.getParameter("helpmark");
			if(helpmark == null){
				helpmark = "";
			}else{
				helpmark = helpmark.trim();
			}

			String sortflag = request.getParameter("sortflag");
			if(sortflag == null){
				sortflag = "";
			}else{
				sortflag = sortflag.trim();
			}

			String datestart = request.getParameter("datestart");
			if(datestart == null){
				datestart = "";
			}else{
				datestart = datestart.trim();
			}

			String subnam = request.getParameter("subnam");
			if(subnam == null){
				subnam = "";
			}else{
				subnam = subnam.trim();
			}

			String expenditure = request.getParameter("expenditure");
			if(expenditure == null){
				expenditure = "";
			}else{
				expenditure = expenditure.trim();
			}

			String memopayer = request.getParameter("memopayer");
			if(memopayer == null){
				memopayer = "";
			}else{
				memopayer = memopayer.trim();
			}

			String isAll = request.getParameter("isAll");
			if(isAll == null){
				isAll = "";
			}else{
				isAll = isAll.trim();
			}

			String billno = request.getParameter("billno");
			if(billno == null){
				billno = "";
			}

			String pageCount = request.getParameter("pageCount");
			if(pageCount == null){
				pageCount = "";
			}else{
				pageCount = pageCount.trim();
			}

			String pageIndex = request.getParameter("pageIndex");
			if(pageIndex == null){
				pageIndex = "";
			}else{
				pageIndex = pageIndex.trim();
			}
			hmpa.put("tenantID", tenantID);//租户号
			hmpa.put("billno", billno);
			hmpa.put("pageCount", pageCount);//每页条数
			hmpa.put("pageIndex", pageIndex);//跳转页数
			hmpa.put("usr_id", usr_id);
			hmpa.put("bdate", bdate);//开始日期
			hmpa.put("edate", edate);//结束日期
			hmpa.put("status", status);//状态
			hmpa.put("helpmark", helpmark);//备注
			hmpa.put("sortflag", sortflag);
			hmpa.put("datestart", datestart);
			hmpa.put("subnam", subnam);
			hmpa.put("expenditure", expenditure);
			hmpa.put("memopayer", memopayer);
			hmpa.put("isAll", isAll);
		}else if ("CONTSHID_mod".equals(modNum)){
			usr_id=Utils.nullToSpace(usr_id);
			String usrName = (String) session.getAttribute("usrnam");
			usrName=Utils.nullToSpace(usrName);
			String bdate = request.getParameter("bdate");
			String edate = request.getParameter("edate");
			String stfnum = request.getParameter("stfnum");
			String gesnam = request.getParameter("gesnam");
			String gescod = request.getParameter("gescod");
			String regnum = request.getParameter("regnum");
			String productid= request.getParameter("productid");
			String contractnum = request.getParameter("contractnum");
			String chk1 = request.getParameter("chk1");
			String standard=request.getParameter("standard");
			if(standard ==null ) standard="";
			String instandard = request.getParameter("instandard");
			instandard=Utils.nullToSpace(instandard);
			int pageCount =Integer.parseInt( request.getParameter("pageCount")==null?"20":request.getParameter("pageCount").trim());
			int pageIndex = Integer.parseInt(request.getParameter("pageIndex")==null?"1":request.getParameter("pageIndex").trim());

			String exportbdate = request.getParameter("exportbdate");	// 出货日期起始日
			String exportedate = request.getParameter("exportedate");	// 出货日期结束日
			String type= request.getParameter("type");	// 业务类型
			if(stfnum!=null&&!stfnum.equals("")){
			stfnum=stfnum.trim();
			 }else{
			  stfnum="";
			 }

			String strorder = request.getParameter("strorder");
		   	String colid = request.getParameter("colid");
			hmpa.put("tenantID", "DBA");//租户号				 
			hmpa.put("usr_id", usr_id); //用戶工號 
			hmpa.put("usrName", usrName); //用戶名稱 
			hmpa.put("bdate", bdate);//合同日期開始
			hmpa.put("edate", edate);//合同日期結束
			hmpa.put("stfnum", stfnum);//業務
			hmpa.put("gesnam", gesnam);//客戶名稱
			hmpa.put("gescod", gescod);//客戶編號
			hmpa.put("regnum", regnum);//負責人
			hmpa.put("productid", productid);//產品類型
			hmpa.put("contractnum", contractnum);//制造商合同
			hmpa.put("shipmentnum", shipmentnum);//客戶合同
			hmpa.put("chk1", chk1);//覆選标志位
			hmpa.put("standard", instandard);//型號
			hmpa.put("pageCount",pageCount+"");//一页的行数
            hmpa.put("pageIndex",pageIndex+"");//跳转到的页数
            hmpa.put("colid",colid);
			hmpa.put("strorder",strorder);
			hmpa.put("exportbdate",exportbdate);//出貨日期起始
			hmpa.put("exportedate",exportedate);//出貨日期終止
			hmpa.put("type", type);//業務類型
		} else if ("BOOKSAP4".equals(modNum)){
			usr_id=Utils.nullToSpace(usr_id);
			String stat = request.getParameter("stat");
			if(stat==null) stat="";
			String bdate = request.getParameter("bdate");
			if(bdate==null) bdate="";
			String edate = request.getParameter("edate");
			if(edate==null) edate="";
			String helpmark = request.getParameter("helpmark");
			if(helpmark==null) helpmark="";
			String helpmarkd = request.getParameter("helpmarkd");
			if(helpmarkd==null) helpmarkd="";
			String contractnum = request.getParameter("contractnum");
			if(contractnum==null) contractnum="";
			String stfnum = request.getParameter("stfnum");
			if(stfnum==null) stfnum="";
			String root = request.getParameter("root");
			if(root==null) root="";
			String dzynum = request.getParameter("dzynum");
			if(dzynum==null) dzynum="";
			String colid = request.getParameter("colid");
			if(colid==null) colid="";
			String sort = request.getParameter("sort");
			if(sort==null) sort="";
			String compnum = request.getParameter("compnum");// 公司全称
			if(compnum==null) compnum="";
			String deptid = request.getParameter("deptid");//部門
			if(deptid==null) deptid="";
			int pageCount =Integer.parseInt( request.getParameter("pageCount")==null?"50":request.getParameter("pageCount").trim());
			int pageIndex = Integer.parseInt(request.getParameter("pageIndex")==null? "1":request.getParameter("pageIndex").trim());

			HashMap hmm = new HashMap();
			hmm.put("tenantID","DBA");
			hmm.put("usr_id",usr_id);
			hmm.put("stat",stat);
			hmm.put("bdate",bdate);
			hmm.put("edate",edate);
			hmm.put("helpmark",helpmark);
			hmm.put("helpmarkd",helpmarkd);
			hmm.put("contractnum",contractnum);
			hmm.put("stfnum",stfnum);
			hmm.put("dzynum",dzynum);
			hmm.put("colid",colid);
			hmm.put("sort",sort);
			hmm.put("pageCount",pageCount);
            hmm.put("pageIndex",pageIndex);
			hmm.put("compnum",compnum);
			hmm.put("deptid",deptid);
			hmpa.put("map",hmm);

		} else if ("BOOKSAP3".equals(modNum)){
			usr_id=Utils.nullToSpace(usr_id);
			String opertype = request.getParameter("opertype");
			if(opertype==null) opertype="";
			else opertype=opertype.trim();
			String gesnam = request.getParameter("gesnam");
			if(gesnam==null) gesnam="";
			else gesnam=gesnam.trim();
			String contractnum= request.getParameter("contractnum");
			if(contractnum==null) contractnum="";
			else contractnum=contractnum.trim();
			String ex1= request.getParameter("ex1");
			if(ex1==null) ex1="";
			else ex1=ex1.trim();
			String bdate = request.getParameter("bdate");
			if(bdate==null) bdate="";
			else bdate=bdate.trim();
			String edate = request.getParameter("edate");
			if(edate==null) edate="";
			else edate=edate.trim();
			String root = request.getParameter("root");
			if(root==null) root="";
			else root=root.trim();
			String stat = request.getParameter("stat");
			if(stat==null) stat="";
			else stat=stat.trim();
			String helpmark = request.getParameter("helpmark");
			if(helpmark==null) helpmark="";
			else helpmark=helpmark.trim();
			String helpmarkd = request.getParameter("helpmarkd");
			if(helpmarkd==null) helpmarkd="";
			else helpmarkd=helpmarkd.trim();
			String gesnum = request.getParameter("gesnum");
			if(gesnum==null) gesnum="";
			else gesnum=gesnum.trim();
			String stfnum = request.getParameter("stfnum");
			if(stfnum==null) stfnum="";
			else stfnum=stfnum.trim();
			String dzynum = request.getParameter("dzynum");
			if(dzynum==null) dzynum="";
			else dzynum=dzynum.trim();
			String v_colId = request.getParameter("v_colId");//排序欄位
			if(v_colId==null) v_colId="";
			else v_colId=v_colId.trim();
			String v_strorder = request.getParameter("v_strorder");//排序方式 正逆序
			if(v_strorder==null) v_strorder="";
			else v_strorder=v_strorder.trim();
			int pageCount =Integer.parseInt( request.getParameter("pageCount")==null?"20":request.getParameter("pageCount").trim());
			int pageIndex = Integer.parseInt(request.getParameter("pageIndex")==null? "1":request.getParameter("pageIndex").trim());
			hmpa.put("tenantID","DBA");
			hmpa.put("usr_id",usr_id);
			hmpa.put("shipmentnum",shipmentnum);
			hmpa.put("opertype",opertype);
			hmpa.put("gesnam",gesnam);
			hmpa.put("contractnum",contractnum);
			hmpa.put("ex1",ex1);
			hmpa.put("bdate",bdate);
			hmpa.put("edate",edate);
			hmpa.put("root",root);
			hmpa.put("stat",stat);
			hmpa.put("helpmark",helpmark);
			hmpa.put("helpmarkd",helpmarkd);
			hmpa.put("gesnum",gesnum);
			hmpa.put("stfnum",stfnum);
			hmpa.put("dzynum",dzynum);
			hmpa.put("colid",v_colId);
			hmpa.put("sort",v_strorder);
			hmpa.put("pageCount",pageCount);
			hmpa.put("pageIndex",pageIndex);
		}else if ("RECEIVABLES".equals(modNum)){
			hmpa.put("request",request);
        }else if ("T0115PRINT".equals(modNum)){
			String colid = request.getParameter("colid");
			if(colid == null )
			{
				colid = "";
			}
			String stat = request.getParameter("stat");
		    if(stat == null)
		    {
		  	  stat = "";
		    }
		    String bdate = request.getParameter("bdate");
		    if(bdate == null)
		    {
			    bdate = "";
		    }
		    String edate = request.getParameter("edate");
		    if(edate == null)
		    {
			   edate = "";
		    }
		  	modNum = request.getParameter("modNum");
		   	if(modNum == null)
		   	{
		   		modNum = "";
		    }
		  	String splnam = request.getParameter("splnam");
		    if(splnam == null)
		    {
		  	  splnam = "";
		    }
		    String datetype = request.getParameter("datetype");
			 if(datetype == null)
			{
			  datetype = "";
			}
			String splnum = request.getParameter("splnum");
		    if(splnum == null)
			{
		  	   splnum = "";
		    }
		    String contractnum = request.getParameter("contractnum");
		    if(contractnum == null)
		    {
		  	  contractnum = "";
		    }
		    
		    String exenum  = request.getParameter("exenum");//汇率
			if(exenum == null){
				exenum = "";
			}
			
			String followman = request.getParameter("followman");
			if(followman == null){
			  followman = "";
			}
			 
			String helpmark = request.getParameter("helpmark");//备注
		    if(helpmark==null) helpmark="";
			
			String helpmarkd = request.getParameter("helpmarkd");//备注
		    if(helpmarkd==null) helpmarkd="";

		    String pageCount = request.getParameter("pageCount") == null? "50":request.getParameter("pageCount").trim();
		    String pageIndex = request.getParameter("pageIndex") == null ? "1":request.getParameter("pageIndex").trim();
		    String colname = request.getParameter("colname") ;
		    if(colname == null)
		    {
		  	  colname = "";
		    }
		    String strorder = request.getParameter("strorder");
			if(strorder == null)
			{
		    	strorder = "";
			}
		    String usrnam = (String)session.getAttribute("usrnam");
		    usrnam = usrnam == null ? "" : usrnam.trim();
			String opernum = (String)session.getAttribute("stfcod");
			opernum = opernum == null ? "" : opernum.trim();
			
		    hmpa.put("stat", stat);//状态
			hmpa.put("colid", colid);
			hmpa.put("bdate", bdate);//修改的起始日期
			hmpa.put("edate", edate);//修改的结束日期
			hmpa.put("modNum", modNum);
			hmpa.put("splnam", splnam);//供应商名称
		    hmpa.put("datetype", datetype);//日期类型
			hmpa.put("splnum", splnum);//供应商编码
			hmpa.put("contractnum", contractnum);//制造商合同
			hmpa.put("exenum",exenum);//汇率
			hmpa.put("followman",followman);//跟单员
			hmpa.put("helpmark",helpmark);//备注
			hmpa.put("helpmarkd",helpmarkd);//内容备注
			hmpa.put("pageCount", pageCount);
		    hmpa.put("pageIndex", pageIndex);
		    hmpa.put("colname", colname);
		    hmpa.put("strorder", strorder);
		    hmpa.put("usrnam", usrnam);
		    hmpa.put("opernum", opernum);
		    hmpa.put("tenantID", tenantID);
		    hmpa.put("usr_id", usr_id);
        }else if("PurchaseC".equals(modNum)){
			String dbURL = request.getParameter("dbURL");//dbURL
			if(dbURL == null){
				dbURL = "";
			}

			String mununum = request.getParameter("mununum");//制造商
			if(mununum == null){
				mununum = "";
			}

			String bdate = request.getParameter("bdate");//修改的起始日期
			if(bdate == null){
				bdate = "";
			}

			String edate = request.getParameter("edate");//修改的结束日期
			if(edate == null){
				edate = "";
			}

			String contractnum = request.getParameter("contractnum");//制造商合同
			if(contractnum == null){
				contractnum = "";
			}

			String splnum = request.getParameter("splnum");//供应商编码
			if(splnum == null){
				splnum = "";
			}

			String stfnum = request.getParameter("stfnum");//业务员
			if(stfnum == null){
				stfnum = "";
			}

			String opernum = request.getParameter("opernum");//员工编号
			if(opernum == null){
				opernum = "";
			}

			String usrnam = request.getParameter("usrnam");
			if(usrnam == null){
				usrnam = "";
			}

			String ordernum = request.getParameter("ordernum");
			if(ordernum == null){
				ordernum = "";
			}

			hmpa.put("dbURL",dbURL);
			hmpa.put("mununum",mununum);//制造商
			hmpa.put("bdate",bdate);//修改的起始日期
			hmpa.put("edate",edate);//修改的结束日期
			hmpa.put("contractnum",contractnum);//制造商合同
			hmpa.put("stfnum",stfnum);//业务员
			hmpa.put("opernum",opernum);
			hmpa.put("splnum",splnum);//供应商编号
			hmpa.put("usrnam",usrnam);
			hmpa.put("ordernum",ordernum);
			hmpa.put("usr_id",usr_id);//登陆用户ID	
        }else if("FINDPAY".equals(modNum)){
        	//获取参数
			String pageCount = request.getParameter("pageCount");
			if(pageCount == null){
				pageCount = "";
			}
			String pageIndex = request.getParameter("pageIndex");
			if(pageIndex == null){
              pageIndex = "";
			}
			String bdate = request.getParameter("bdate");//开始日期
			if(bdate == null){
              bdate = "";
			}
			String edate = request.getParameter("edate");//结束日期
			if(edate == null){
              edate = "";
			}
			String splcontrolflag = request.getParameter("splcontrolflag");//逐单回签
			if(splcontrolflag == null){
              splcontrolflag = "";
			}
			String splnum = request.getParameter("splnum");//开票抬头
			if(splnum == null){
              splnum = "";
			}
			String opernam = request.getParameter("opernam");//经办人
			if(opernam == null){
              opernam = "";
			}
			String compnum = request.getParameter("compnum");//公司truename
			if(compnum == null){
              compnum = "";
			}
			String helpmark = request.getParameter("helpmark");//备注
			if(helpmark == null){
				helpmark = "";
			}
			String check = request.getParameter("check");//勾选 勾选逐单回签标志位
			if(check == null){
				check = "";
			}
			hmpa.put("pageCount",pageCount);//每页条数
			hmpa.put("pageIndex",pageIndex);//当前页
			hmpa.put("bdate", bdate);//开始日期
			hmpa.put("edate", edate);//结束日期
			hmpa.put("splcontrolflag", splcontrolflag);
			hmpa.put("opernam", opernam);//经办人
			hmpa.put("compnum", compnum);//公司
			hmpa.put("splnum", splnum);//供应商编号
			hmpa.put("helpmark", helpmark);
			hmpa.put("check", check);
			hmpa.put("usr_id", usr_id);//登陆用户ID
        }else if ("FINDPAY2".equals(modNum)){
        	//获取参数
			String pageCount = request.getParameter("pageCount");
			if(pageCount == null){
				pageCount = "";
			}
			String pageIndex = request.getParameter("pageIndex");
			if(pageIndex == null){
              pageIndex = "";
			}
			String bdate = request.getParameter("bdate");//开始日期
			if(bdate == null){
              bdate = "";
			}
			String edate = request.getParameter("edate");//结束日期
			if(edate == null){
              edate = "";
			}
			String splcontrolflag = request.getParameter("splcontrolflag");
			if(splcontrolflag == null){
              splcontrolflag = "";
			}
			String opernam = request.getParameter("opernam");//经办人
			if(opernam == null){
              opernam = "";
			}
			hmpa.put("pageCount",pageCount);//每页条数
			hmpa.put("pageIndex",pageIndex);//当前页
			hmpa.put("bdate", bdate);//开始日期
			hmpa.put("edate", edate);//结束日期
			hmpa.put("splcontrolflag", splcontrolflag);
			hmpa.put("opernam", opernam);//经办人
			hmpa.put("usr_id", usr_id);//登陆用户ID
        }else if("GrossProfi".equals(modNum)) {//毛利核算
            String stfnam = (String) session.getAttribute("stfnam");
            if (stfnam == null) {
              stfnam = "";
            }
            String stfcod = (String) session.getAttribute("stfcod");
            if (stfcod == null) {
              stfcod = "";
            }
            String pageCount = request.getParameter("pageCount");
            if(pageCount == null){
              pageCount = "20";
            }
            String pageIndex = request.getParameter("pageIndex");
            if(pageIndex == null){
              pageIndex = "1";
            }
            //合同日期起始
            String bdate = request.getParameter("bdate");
            if(bdate == null){
              bdate = "";
            }else{
              bdate = bdate.trim();
            }
            //合同日期结束
            String edate = request.getParameter("edate");
            if(edate == null){
              edate = "";
            }else{
              edate = edate.trim();
            }

			String stanam = request.getParameter("stanam");//员工名称
			if(stanam == null || stanam.equals("")){
				stanam = "";
			}

			strwhere += " and  tbt_salecontracth.c_stfnam like '%" + Utils.pasteStr(stanam) + "%'" ;//员工名称

			if(!bdate.equals("") && !edate.equals("")){
				strwhere += " and (tbt_salecontracth.c_subdate between '" + bdate +"' and '"+ edate + "')";//合同日期范围
			}

			String contractnum = request.getParameter("contractnum");
			if(contractnum == null || contractnum.equals("")){
			  contractnum = "";
			}
			if(!contractnum.equals("")){//如果查询条件中输入合同号
			  strwhere += " and upper(tbt_salecontracth.c_contractnum) like upper('%" + Utils.pasteStr(contractnum) + "%')";//合同号
			}

			String contractStu = request.getParameter("contractStu");//合同状态
			if(contractStu == null){
			  contractStu = "";
			}
			if(contractStu.equals("1")){
			  strwhere += " and  tbt_salecontracth.c_status in( '2','6') ";
			}else if(contractStu.equals("2")){
			  strwhere += " and tbt_salecontracth.c_status in( '2','5','6') ";
			}else if(contractStu.equals("3")){
			  strwhere += " and tbt_salecontracth.c_status in( '5') ";
			}
			strwhere += " order by tbt_salecontracth.c_subdate desc,tbt_salecontracth.c_contractnum asc";//排序规则
          
			hmpa.put("tenantID", tenantID);
			hmpa.put("usr_id", usr_id);
			hmpa.put("stfnam", stfnam);//用户名称
			hmpa.put("stfcod", stfcod);//员工编号
			hmpa.put("billno", shipmentnum);//出货单号
			hmpa.put("shipmentnum", shipmentnum);//出货单号
			hmpa.put("pageIndex",pageIndex);//当前页
			hmpa.put("pageCount",pageCount);//每页条数
			hmpa.put("strwhere",strwhere);//查询条件
          }else if ("shipmentAccount".equals(modNum)){
			int pageCount =Integer.parseInt( request.getParameter("pagecount")==null?"20":request.getParameter("pagecount"));
			int pageIndex = Integer.parseInt(request.getParameter("pageindex")==null?"1":request.getParameter("pageindex"));
			String language=optSesEJB.getOptUsrSet("DBA", usr_id, "LANGUAGEFLG");// 抓取用户语言
			String ship = request.getParameter("shipmentnum");
			shipmentnum=Utils.nullToSpace(shipmentnum);
			String bdate = request.getParameter("bdate");
			bdate=Utils.nullToSpace(bdate);
			String edate = request.getParameter("edate");
			edate=Utils.nullToSpace(edate);
			String contractnum = request.getParameter("contractnum");
			contractnum=Utils.nullToSpace(contractnum);
			String loosedate = request.getParameter("loosedate");
			loosedate=Utils.nullToSpace(loosedate);
			String loosedateEnd = request.getParameter("loosedateEnd");
			loosedateEnd=Utils.nullToSpace(loosedateEnd);
			String ordnum = request.getParameter("ordnum");
			ordnum=Utils.nullToSpace(ordnum);
			String splnam = request.getParameter("splnam");
			splnam=Utils.nullToSpace(splnam);
			String gesnam = request.getParameter("gesnam");
			gesnam=Utils.nullToSpace(gesnam);
			String clsnam = request.getParameter("clsnam");
			clsnam=Utils.nullToSpace(clsnam);
			String c_ex32 = request.getParameter("c_ex32");
			c_ex32=Utils.nullToSpace(c_ex32);
			String c_ex33 = request.getParameter("c_ex33");
			c_ex33=Utils.nullToSpace(c_ex33);
			
			String strorder = request.getParameter("strorder");//获取排序规则
			strorder=Utils.nullToSpace(strorder);

			String colid = request.getParameter("colid");//获取排序字段
			colid=Utils.nullToSpace(colid);
			
			hmpa.put("strorder",strorder);
			hmpa.put("usr_id", usr_id);
			hmpa.put("pageCount", pageCount);
			hmpa.put("pageIndex", pageIndex);
			hmpa.put("language", language);
			hmpa.put("gesnam", gesnam);
			hmpa.put("splnam", splnam);
			hmpa.put("ordnum", ordnum);
			hmpa.put("loosedate", loosedate);
			hmpa.put("loosedateEnd", loosedateEnd);
			hmpa.put("bdate", bdate);
			hmpa.put("edate", edate);
			hmpa.put("shipmentnum", ship);
			hmpa.put("clsnam", clsnam);
			hmpa.put("contractnum", contractnum);
			hmpa.put("c_ex32", c_ex32);
			hmpa.put("c_ex33", c_ex33);
		}else if("Businessaccount".equals(modNum)){//业务分析
			String bdate = request.getParameter("bdate");//合同日期起始
			bdate=Utils.nullToSpace(bdate);
			String edate = request.getParameter("edate");//合同日期结束
			edate=Utils.nullToSpace(edate);
			String stfnum = request.getParameter("stfnum");//用户编号
			stfnum=Utils.nullToSpace(stfnum);
			hmpa.put("tenantID", tenantID);
			hmpa.put("usrid", usr_id);
			hmpa.put("bdate", bdate);//合同日期開始
			hmpa.put("edate", edate);//合同日期結束
			hmpa.put("stfnum", stfnum);
		}else if("stockqry".equals(modNum)){	// 库存查询
			//取出页面参数
			String wahnum = request.getParameter("wahnum");			//仓库
			String goonum = request.getParameter("goonum");	//物料编号
			String goonam = request.getParameter("goonam");			//物料名称
			String limit = request.getParameter("limit");			//低警戒水平
			String disqty = request.getParameter("disqty");			//是否显示0库存
			String splnam = request.getParameter("splnam");			//供应商
			String clsnum = request.getParameter("clsnum");			//产品类型编号
			String clsnam = request.getParameter("clsnam");			//产品类型名称

			int pageCount =Integer.parseInt( request.getParameter("pageCount")==null?"0":request.getParameter("pageCount").trim());
			int pageIndex = Integer.parseInt(request.getParameter("pageIndex")==null? "1":request.getParameter("pageIndex").trim());

			String strorder = request.getParameter("strorder");//获取排序规则
			strorder=Utils.nullToSpace(strorder);

			String colid = request.getParameter("colid");//获取排序字段
			colid=Utils.nullToSpace(colid);

			String vtopRadio = request.getParameter("vtopRadio");	//类别筛选
			vtopRadio=Utils.nullToSpace(vtopRadio);

			String type = request.getParameter("type"); //主信息的库存数量是否包含海外仓库

			String prUIDs = request.getParameter("prUIDs");	//物料编号（多选）
			String vremark = request.getParameter("vremark");

			String ckArr = request.getParameter("ckArr");	//勾选类型

			String searchCust = request.getParameter("searchCust");	//客户化查询
			if (searchCust != null && !searchCust.equals("")) {
				searchCust = searchCust.replace(":", "\":\"");
				searchCust = searchCust.replace(",", "\",\"");
				searchCust = "{\"" + searchCust + "\"}";
			}

			vremark=Utils.nullToSpace(vremark);

			hmpa.put("tenantID", tenantID);			//租户号
			hmpa.put("usr_id", usr_id);				//用户id
			hmpa.put("wahnum", wahnum);				//仓库
			hmpa.put("goonum", goonum);				//物料
			hmpa.put("goonam", goonam);				//物料名
			hmpa.put("limit", limit);				//低警戒水平
			hmpa.put("disqty", disqty);				//是否展示0库存
			hmpa.put("pageCount", pageCount);		//页数
			hmpa.put("pageIndex", pageIndex);		//当前页
			hmpa.put("strorder", strorder);			//排序规则
			hmpa.put("colid", colid);				//页面列ID
			hmpa.put("splnam", splnam);				//供应商名称
			hmpa.put("clsnum", clsnum);				//类别编号
			hmpa.put("clsnam", clsnam);				//类别名称
			hmpa.put("vtopRadio", vtopRadio);		//类别筛选
			hmpa.put("type", type);					//海外仓库
			hmpa.put("prUIDs", prUIDs);				//物料编号（多选）
			hmpa.put("vremark", vremark);			//备注
			hmpa.put("ckArr", ckArr);				//勾选类型
			hmpa.put("searchCust", searchCust);		//客户化查询

		}else if("STORAGE".equals(modNum)){	// 不良品
          UsrPrmSesEJBBean usrPrmSesEJB  = new UsrPrmSesEJBBean();
       		//取参数
			String dspflag = "";
			String splnum = request.getParameter("splnum");
		    splnum = splnum==null ? "" : splnum.trim();
		    String splnam = request.getParameter("splnam");
		    splnam = splnam==null ? "" : splnam.trim();
		    String bdate = request.getParameter("bdate");
		    bdate = bdate==null ? "" : bdate.trim();
		    String edate = request.getParameter("edate");
		    edate = edate==null ? "" : edate.trim();

		    String colid = request.getParameter("colid");//获取排序字段
			colid=colid==null?"":colid.trim();
			String strorder = request.getParameter("strorder");//获取排序规则
		    strorder=strorder==null?"":strorder.trim();
		    int pageCount =Integer.parseInt( request.getParameter("pageCount")==null?"20":request.getParameter("pageCount").trim());
			int pageIndex = Integer.parseInt(request.getParameter("pageIndex")==null? "1":request.getParameter("pageIndex").trim());

		    String usrnam = (String)session.getAttribute("usrnam");
            usrnam = usrnam==null ? "" : usrnam.trim();
			String opernum = (String)session.getAttribute("stfcod");
		    opernum = opernum==null ? "" : opernum.trim();
		    String contractnum = request.getParameter("contractnum") ;
		    contractnum = contractnum==null ? "" : contractnum.trim();
		    String instocknum = request.getParameter("instocknum");
		    instocknum = instocknum==null ? "" : instocknum.trim();
		    String helpmark = request.getParameter("helpmark");//备注(ep,so)
		    helpmark = helpmark==null ? "" : helpmark.trim();

		    String manunum = request.getParameter("manunum");
		    manunum = manunum==null ? "" : manunum.trim();
		    String goonum = request.getParameter("goonum");
		    goonum = goonum==null ? "" : goonum.trim();
		    String goonam = request.getParameter("goonam");
		    goonam = goonam==null ? "" : goonam.trim();
		    String standard = request.getParameter("standard");
		    standard = standard==null ? "" : standard.trim();

		    String wahnam = request.getParameter("wahnam");
		    wahnam = wahnam==null ? "" : wahnam.trim();
		    String allsend = request.getParameter("allsend");
		    allsend = allsend==null ? "1" : allsend.trim();

		    String qrbnam = request.getParameter("qrbnam");
		    qrbnam = qrbnam==null ? "0" : qrbnam.trim();

			String helper = request.getParameter("helper");//帮助决策
		    helper = helper==null ? "" : helper.trim();

		    String searchCust = request.getParameter("searchCust");
		    searchCust = Utils.nullToSpace(searchCust);

          //判断是否为供应商管家
			String flag="N";
			java.util.Vector vv = (Vector)usrPrmSesEJB.getSubPrmGrpOrUsrDtl(tenantID,"splcontroller",new Character('U'));
			if(vv.contains(usr_id))
			{
				flag = "Y";
			}

            if(!"Y".equals(flag) && !dspflag.trim().equals("T")) //不是供应商管家
			{
				if(!"".equals(splnum)){
					strwhere  = " and lower(isnull(sp.c_splnum,'')) like lower('%"+Utils.pasteStr(splnum)+"%') and sh.c_operator='"+opernum+"' and sh.c_status in('2','5') and sh.c_billdate between '"+bdate+"' and '"+edate+"'";
					strwhere2 = " and lower(isnull(sp.c_splnum,'')) like lower('%"+Utils.pasteStr(splnum)+"%') and sh.c_operator='"+opernum+"' and sh.c_status in('2','5') and sh.c_recdat between '"+bdate+"' and '"+edate+"'";
				}
				else if(!"".equals(splnam)){
					strwhere = " and lower(isnull(sp.c_splnam,'')) like lower('%"+Utils.pasteStr(splnam)+"%') and sh.c_operator='"+opernum+"' and sh.c_status in('2','5') and sh.c_billdate between '"+bdate+"' and '"+edate+"'";
					strwhere2 = " and lower(isnull(sp.c_splnam,'')) like lower('%"+Utils.pasteStr(splnam)+"%') and sh.c_operator='"+opernum+"' and sh.c_status in('2','5') and sh.c_recdat between '"+bdate+"' and '"+edate+"'";
				}
				else{
					strwhere = " and sh.c_operator='"+opernum+"'  and sh.c_status in('2','5') and sh.c_billdate between '"+bdate+"' and '"+edate+"'";
					strwhere2 = " and sh.c_operator='"+opernum+"'  and sh.c_status in('2','5') and sh.c_recdat between '"+bdate+"' and '"+edate+"'";
				}
			}else{
				if(!"".equals(splnum)) {
					strwhere  = " and lower(isnull(sp.c_splnum,'')) like lower('%"+Utils.pasteStr(splnum)+"%')  and sh.c_status in('2','5') and sh.c_billdate between '"+bdate+"' and '"+edate+"'";
					strwhere2  = " and lower(isnull(sp.c_splnum,'')) like lower('%"+Utils.pasteStr(splnum)+"%')  and sh.c_status in('2','5') and sh.c_recdat between '"+bdate+"' and '"+edate+"'";
				}
				else if(!"".equals(splnam)){
					strwhere = " and lower(isnull(sp.c_splnam,'')) like lower('%"+Utils.pasteStr(splnam)+"%') and sh.c_status in('2','5') and sh.c_billdate between '"+bdate+"' and '"+edate+"'";
					strwhere2 = " and lower(isnull(sp.c_splnam,'')) like lower('%"+Utils.pasteStr(splnam)+"%') and sh.c_status in('2','5') and sh.c_recdat between '"+bdate+"' and '"+edate+"'";
				}
				else{
					strwhere = " and sh.c_status in('2','5') and sh.c_billdate between '"+bdate+"' and '"+edate+"'";
					strwhere2 = " and sh.c_status in('2','5') and sh.c_recdat between '"+bdate+"' and '"+edate+"'";
				}
			}

		    if(!"".equals(manunum)){
				strwhere+=" and sh.c_manunum = '"+manunum+"'";
				strwhere2+=" and sh.c_contractnum in (select c_contractnum from tbt_manufactureh manu where manu.c_manunum like '%"+manunum+"%' )";
			}
		    if(!"".equals(contractnum)){
				strwhere+=" and sh.c_manunum = (select top 1 c_manunum from tbt_manufactureh where c_contractnum='"+contractnum+"')";
				strwhere2+=" and sh.c_contractnum = '"+contractnum+"'";
			}
		    if(!"".equals(instocknum)){
				strwhere+=" and sh.c_instocknum like'%"+instocknum+"%'";
				strwhere2+=" and sh.c_machindnum like'%"+instocknum+"%'";
			}
		    if(!"".equals(helpmark)){
		    	strwhere+=" and sh.c_instocknum in (select c_instocknum  from tbt_instockd where lower(isnull(c_goonum,'')) like lower('%" + helpmark + "%') or lower(isnull(c_goonam,'')) like lower('%" + helpmark + "%')" +
				      " or lower(isnull(c_standard,'')) like lower('%" + helpmark + "%')  )";
		    
		    	strwhere2+=" and sh.c_machindnum in (select c_machindnum  from tbs_machindepotd where lower(isnull(c_goonum,'')) like lower('%" + helpmark + "%') or lower(isnull(c_goonam,'')) like lower('%" + helpmark + "%')" +
					      " or lower(isnull(c_standard,'')) like lower('%" + helpmark + "%')  )";
			}
		    if(!"".equals(goonum)){
				strwhere+=" and sd.c_goonum='"+goonum+"'";
				strwhere2+=" and sd.c_goonum='"+goonum+"'";
			}else if(!"".equals(goonam)){
				strwhere+=" and sd.c_goonam like lower('%"+goonam+"%')";
				strwhere2+=" and sd.c_goonam like lower('%"+goonam+"%')";
			}
		    if(!"".equals(standard)){
				strwhere+=" and sd.c_standard like lower('%"+standard+"%')";
				strwhere2+=" and sd.c_standard like lower('%"+standard+"%')";
			}
			if (!"".equals(helper)) {
					strwhere += " and ((sd.c_ex31 like '%" + helper
					+ "%') or (sd.c_ex32 like '%" + helper
					+ "%') or (sd.c_ex33 like '%" + helper
					+ "%') or (sd.c_ex34 like '%" + helper
					+ "%') or (sd.c_ex35 like '%" + helper
					+ "%') or (sd.c_ex36 like '%" + helper
					+ "%') or (sd.c_ex37 like '%" + helper
					+ "%') or (sd.c_ex38 like '%" + helper
					+ "%') or (sd.c_ex39 like '%" + helper
					+ "%') or (sd.c_ex40 like '%" + helper
					+ "%') or (sd.c_ex41 like '%" + helper
					+ "%') or (sd.c_ex42 like '%" + helper
					+ "%') or (sd.c_ex43 like '%" + helper
					+ "%') or (sd.c_ex44 like '%" + helper
					+ "%') or (sd.c_ex45 like '%" + helper
					+ "%') or (sd.c_ex46 like '%" + helper
					+ "%') or (sd.c_ex47 like '%" + helper
					+ "%') or (sd.c_ex48 like '%" + helper
					+ "%') or (sd.c_ex49 like '%" + helper
					+ "%') or (sd.c_ex50 like '%" + helper
					+ "%') or (sd.c_ex51 like '%" + helper
					+ "%') or (sd.c_ex52 like '%" + helper
					+ "%') or (sd.c_ex53 like '%" + helper
					+ "%') or (sd.c_ex54 like '%" + helper
					+ "%') or (sd.c_ex55 like '%" + helper
					+ "%') or (sd.c_ex56 like '%" + helper
					+ "%') or (sd.c_ex57 like '%" + helper
					+ "%') or (sd.c_ex58 like '%" + helper
					+ "%') or (sd.c_ex59 like '%" + helper
					+ "%') or (sd.c_ex60 like '%" + helper
					+ "%') or (sd.c_ex61 like '%" + helper
					+ "%') or (sd.c_ex62 like '%" + helper
					+ "%') or (sd.c_ex63 like '%" + helper
					+ "%') or (sd.c_ex64 like '%" + helper
					+ "%') or (sd.c_ex65 like '%" + helper
					+ "%') or (sd.c_ex66 like '%" + helper
					+ "%') or (sd.c_ex67 like '%" + helper
					+ "%') or (sd.c_ex68 like '%" + helper
					+ "%') or (sd.c_ex69 like '%" + helper
					+ "%') or (sd.c_ex70 like '%" + helper
					+ "%') or (sd.c_ex71 like '%" + helper
					+ "%') or (sd.c_ex72 like '%" + helper
					+ "%') or (sd.c_ex73 like '%" + helper
					+ "%') or (sd.c_ex74 like '%" + helper
					+ "%') or (sd.c_ex75 like '%" + helper
					+ "%') or (sd.c_ex76 like '%" + helper
					+ "%') or (sd.c_ex77 like '%" + helper
					+ "%') or (sd.c_ex78 like '%" + helper
					+ "%') or (sd.c_ex79 like '%" + helper
					+ "%') or (sd.c_ex80 like '%" + helper
					+ "%') or (sd.c_ex81 like '%" + helper
					+ "%') or (sd.c_ex82 like '%" + helper
					+ "%') or (sd.c_ex83 like '%" + helper
					+ "%') or (sd.c_ex84 like '%" + helper
					+ "%') or (sd.c_ex85 like '%" + helper
					+ "%') or (sd.c_ex86 like '%" + helper
					+ "%') or (sd.c_ex87 like '%" + helper
					+ "%') or (sd.c_ex88 like '%" + helper
					+ "%') or (sd.c_ex89 like '%" + helper
					+ "%') or (sd.c_ex90 like '%" + helper
					+ "%'))"; 

			}
			if (allsend.equals("1")) {
				strwhere += " and isnull(sd.c_onqty,0)<>isnull(sd.c_otherqty,0)";
				strwhere2 += " and isnull(sd.c_onqty,0)<>isnull(sd.c_qty,0)";
			}
			strwhere+=" and sh.c_billtype = 'S'";
		    if(!"".equals(wahnam)){
		    	strwhere+=" and lower(wahnam) like lower('%"+wahnam+"%')";
		    	strwhere2+=" and lower(wahnam) like lower('%"+wahnam+"%')";
		    }
			String searchCustWhere = "";
			if (StringUtils.isNotBlank(searchCust)) {
				//遍历JSON参数
				JSONObject jsonObject = new JSONObject(searchCust);
				Iterator iterator = jsonObject.keys();
				while (iterator.hasNext()) {
					String key = (String)iterator.next();
					String value = jsonObject.getString(key);
					searchCustWhere += " and isnull(sd." + key + ",'')" + " like '%" + value + "%' ";
				}
			}
			strwhere += searchCustWhere;
			if (!searchCustWhere.equals("")) {	//条件客户化时不返回发货数据
				strwhere2 = "and 1 != 1";
			}

		  	hmpa.put("strwhere",strwhere);
		  	hmpa.put("tenantID", tenantID);
			hmpa.put("strwhere",strwhere);
			hmpa.put("strwhere2",strwhere2);
			hmpa.put("pageCount", pageCount);		//页数
			hmpa.put("pageIndex", pageIndex);		//当前页
			hmpa.put("colid", colid);				//页面列ID
			hmpa.put("strorder", strorder);			//排序规则
			hmpa.put("qrbnam", qrbnam);

		}else if("OrdTrack".equals(modNum) || "OrdTrackShip".equals(modNum)){

			String bdate =  request.getParameter("bdate");
			if (bdate == null) {
				bdate = "";
			}
			String edate =  request.getParameter("edate");
			if (edate == null) {
				edate = "";
			}
			String contractnum =  request.getParameter("contractnum");
			if (contractnum == null) {
				contractnum = "";
			}

			String trkflag =  request.getParameter("trkflag");//完成标志
			if (trkflag == null) {
				trkflag = "";
			}
			String gesnam =  request.getParameter("gesnam");//客户名称
			if (gesnam == null) {
				gesnam = "";
			}

			String stanam =  request.getParameter("stanam");//负责人
			if (stanam == null) {
				stanam = "";
			}

			String manunum =  request.getParameter("manunum");//生产编号
			if (manunum == null) {
				manunum = "";
			}

			String goonum =  request.getParameter("goonum");//产品型号
			if (goonum == null) {
				goonum = "";
			}

			String goonam = request.getParameter("goonam");//产品型号名称
			if(goonam == null) {
				goonam = "";
			}

			String contractStu =  request.getParameter("contractStu");//合同状态
			if (contractStu == null) {
				contractStu = "";
			}

			String shipflg =  request.getParameter("shipflg");
			if (shipflg == null) {
				shipflg = "";
			}

			String gesnum =  request.getParameter("gesnum");//客户编号
			if (gesnum == null) {
				gesnum = "";
			}

			String splnum =  request.getParameter("splnum");//供应商编号
			if (splnum == null) {
				splnum = "";
			}

			String splnam =  request.getParameter("splnam");//供应商名称
			if (splnam == null) {
				splnam = "";
			}

			String ordernum =  request.getParameter("ordernum");//PO号
			if (ordernum == null) {
				ordernum = "";
			}

			String standard =  request.getParameter("standard");//型号
			if (standard == null) {
				standard = "";
			}

			String instockflg =  request.getParameter("instockflg");//采购入库标志位
			if (instockflg == null) {
				instockflg = "";
			}

			String shipdate =  request.getParameter("shipdate");//出货日期
			if (shipdate == null) {
				shipdate = "";
			}

			String pageCount=request.getParameter("pageCount");
			if(pageCount == null){
				pageCount = "5";
			}
			String pageIndex=request.getParameter("pageIndex");
			if(pageIndex == null){
				pageIndex = "1";
			}

			hmpa.put("pageIndex", pageIndex);
			hmpa.put("pageCount", pageCount);
			hmpa.put("shipdate", shipdate);
			hmpa.put("instockflg", instockflg);
			hmpa.put("shipmentnum", shipmentnum);
			hmpa.put("standard", standard);
			hmpa.put("ordernum", ordernum);
			hmpa.put("splnam", splnam);
			hmpa.put("splnum", splnum);
			hmpa.put("gesnum", gesnum);
			hmpa.put("shipflg", shipflg);
			hmpa.put("contractStu", contractStu);
			hmpa.put("goonam", goonam);
			hmpa.put("goonum", goonum);
			hmpa.put("manunum", manunum);
			hmpa.put("stanam", stanam);
			hmpa.put("gesnam", gesnam);
			hmpa.put("trkflag", trkflag);
			hmpa.put("contractnum", contractnum);
			hmpa.put("edate", edate);
			hmpa.put("bdate", bdate);

		}else if("STOCKPMQRY".equals(modNum)){
			String userId = (String) session.getAttribute("usr_id");
			userId = Utils.nullToSpace(usr_id);
			String stfnum = (String) session.getAttribute("stfcod");
			stfnum = Utils.nullToSpace(stfnum);
			hmpa.put("tenantID", tenantID);
			hmpa.put("userId", userId);
			hmpa.put("stfnum", stfnum);
			hmpa.put("shipmentnum", shipmentnum);
		}else if("A05CA".equals(modNum)){	//市场分析 创建表单
			String userId = (String) session.getAttribute("usr_id");
			userId = Utils.nullToSpace(userId);
			String asp_cod = session.getAttribute("asp_cod") == null ? "" : session.getAttribute("asp_cod").toString().trim();//获取员工等级
			String modID = Utils.nullToDefault(request.getParameter("modNum"), "modNum");
			String myPageCount = Utils.nullToSpace(request.getParameter("myPageCount"));
			String myPageIndex = Utils.nullToSpace(request.getParameter("myPageIndex"));
			PageControl pagecontrol = new PageControl(asp_cod);
			int pageCount = myPageCount.equals("") ? (pagecontrol.getDefaultPageNum(asp_cod,usr_id)):Integer.parseInt(myPageCount);
			int pageIndex = myPageIndex.equals("") ? 1:Integer.parseInt(myPageIndex);
			String Principal = Utils.nullToSpace(request.getParameter("stfnum_other"));
			String gesjycp = Utils.nullToSpace(request.getParameter("gesjycp"));
			String gesnum = Utils.nullToSpace(request.getParameter("gesnum"));
			String gesnam = Utils.nullToSpace(request.getParameter("gesnam"));
			String XMLStr = Utils.nullToSpace(request.getParameter("XMLStr"));
			String quyu = Utils.nullToSpace(request.getParameter("quyu"));
			String c_reg = Utils.nullToSpace(request.getParameter("c_reg"));
			String begingesdat = Utils.nullToSpace(request.getParameter("begingesdat"));
			String endgesdat = Utils.nullToSpace(request.getParameter("endgesdat"));
			String ly = Utils.nullToSpace(request.getParameter("ly"));
			String khlx = Utils.nullToSpace(request.getParameter("khlx"));
			String colid = Utils.nullToSpace(request.getParameter("colid"));
			String strorder = Utils.nullToSpace(request.getParameter("strorder"));
			
			hmpa.put("tenantID",tenantID);
			hmpa.put("userId", userId);
			hmpa.put("asp_cod",asp_cod);
			hmpa.put("modID",modID);
			hmpa.put("pageCount", pageCount);
			hmpa.put("pageIndex", pageIndex);
			hmpa.put("quyu",quyu);
			hmpa.put("begingesdat",begingesdat);
			hmpa.put("endgesdat",endgesdat);
			hmpa.put("ly",ly);
			hmpa.put("khlx",khlx);
			hmpa.put("c_reg",c_reg);
			hmpa.put("gesnum",gesnum);
			hmpa.put("gesnam",gesnam);
			hmpa.put("XMLStr",XMLStr);
			hmpa.put("gesjycp",gesjycp);
			hmpa.put("Principal",Principal);
			hmpa.put("colid",colid);
			hmpa.put("strorder",strorder);
			
		}else if("tradeGainByCategory_stat".equals(modNum)){
			hmpa.put("tenantID", Utils.nullToSpace(tenantID));
			hmpa.put("usr_id",Utils.nullToSpace((String) session.getAttribute("usr_id")));
			hmpa.put("stfcod",Utils.nullToSpace((String) session.getAttribute("stfcod")));
			hmpa.put("vtopRadio",Utils.nullToSpace(request.getParameter("vtopRadio")));
			hmpa.put("pageCount",Utils.nullToSpace( request.getParameter("pCount")));
			hmpa.put("pageIndex",Utils.nullToSpace(request.getParameter("pageNow")));
			hmpa.put("bdate",Utils.nullToSpace(request.getParameter("bdate")));	//销售
			hmpa.put("edate",Utils.nullToSpace(request.getParameter("edate")));
			hmpa.put("stfnum", Utils.nullToSpace(request.getParameter("stfnum")));
			hmpa.put("gesnum", Utils.nullToSpace(request.getParameter("gesnum")));
			hmpa.put("gesnam", Utils.nullToSpace(request.getParameter("gesnam")));
			hmpa.put("billnum", Utils.nullToSpace(request.getParameter("billnum")));
			hmpa.put("strorder", Utils.nullToSpace(request.getParameter("strorder")));
			hmpa.put("colid", Utils.nullToSpace(request.getParameter("colid")));
			hmpa.put("search", Utils.nullToSpace(request.getParameter("search")));
			hmpa.put("usrnam", Utils.nullToSpace((String) session.getAttribute("usrnam")));
			hmpa.put("assessmentstat", Utils.nullToSpace(request.getParameter("assessmentstat")));//相歸情況
			hmpa.put("assessmentmonths", Utils.nullToSpace(request.getParameter("assessmentmonths")));//相歸月份
			hmpa.put("salecontracstatus", Utils.nullToSpace(request.getParameter("salecontracstatus")));//合同狀態
			hmpa.put("compnam", Utils.nullToSpace(request.getParameter("compnam")));
			hmpa.put("status", Utils.nullToSpace(request.getParameter("status")));//單證狀態
			hmpa.put("lastexportBdate",Utils.nullToSpace(request.getParameter("lastexportBdate")));//出貨日期
			hmpa.put("lastexportEdate",Utils.nullToSpace(request.getParameter("lastexportEdate")));
		}else if("productSched".equals(modNum)){
			hmpa.put("status", Utils.nullToSpace(request.getParameter("status")));
			hmpa.put("goostat", Utils.nullToSpace(request.getParameter("goostat")));
			hmpa.put("gesnam", Utils.nullToSpace(request.getParameter("gesnam")));
			hmpa.put("gesnum", Utils.nullToSpace(request.getParameter("gesnum")));
			hmpa.put("manunum", Utils.nullToSpace(request.getParameter("manunum")));
			hmpa.put("splnum", Utils.nullToSpace(request.getParameter("splnum")));
			hmpa.put("jqbdate", Utils.nullToSpace(request.getParameter("jqbdate")));
			hmpa.put("jqedate", Utils.nullToSpace(request.getParameter("jqedate")));
			hmpa.put("obdate", Utils.nullToSpace(request.getParameter("obdate")));
			hmpa.put("oedate", Utils.nullToSpace(request.getParameter("oedate")));
			hmpa.put("search", Utils.nullToSpace(request.getParameter("search")));
			hmpa.put("stfcod", Utils.nullToSpace((String)session.getAttribute("stfcod")));
			hmpa.put("usrId", Utils.nullToSpace((String)session.getAttribute("usr_id")));
			hmpa.put("tenantID", Utils.nullToSpace((String)tenantID));
			hmpa.put("pageCount",Utils.nullToSpace(request.getParameter("pageCount")));
			hmpa.put("pageIndex",Utils.nullToSpace(request.getParameter("pageIndex")));
		}else if("contractStatement".equals(modNum)){
			hmpa.put("tenantID", Utils.nullToSpace(tenantID));
			hmpa.put("usr_id",Utils.nullToSpace((String) session.getAttribute("usr_id")));
			hmpa.put("stfcod",Utils.nullToSpace((String) session.getAttribute("stfcod")));
			hmpa.put("pageCount",Utils.nullToSpace( request.getParameter("pCount")));
			hmpa.put("pageIndex",Utils.nullToSpace(request.getParameter("pageNow")));
			hmpa.put("bdate",Utils.nullToSpace(request.getParameter("bdate")));	//销售
			hmpa.put("edate",Utils.nullToSpace(request.getParameter("edate")));
			hmpa.put("stfnum", Utils.nullToSpace(request.getParameter("stfnum")));
			hmpa.put("strorder", Utils.nullToSpace(request.getParameter("strorder")));
			hmpa.put("colid", Utils.nullToSpace(request.getParameter("colid")));
			hmpa.put("search", Utils.nullToSpace(request.getParameter("search")));
			hmpa.put("status", Utils.nullToSpace(request.getParameter("status")));
		}else if("shipmentStatement".equals(modNum)){
			hmpa.put("tenantID", Utils.nullToSpace(tenantID));
			hmpa.put("usr_id",Utils.nullToSpace((String) session.getAttribute("usr_id")));
			hmpa.put("stfcod",Utils.nullToSpace((String) session.getAttribute("stfcod")));
			hmpa.put("pageCount",Utils.nullToSpace( request.getParameter("pCount")));
			hmpa.put("pageIndex",Utils.nullToSpace(request.getParameter("pageNow")));
			hmpa.put("bdate",Utils.nullToSpace(request.getParameter("bdate")));	//销售
			hmpa.put("edate",Utils.nullToSpace(request.getParameter("edate")));
			hmpa.put("gesnam", Utils.nullToSpace(request.getParameter("gesnam")));
        }else if("TSHIPSTS".equals(modNum)){
			hmpa.put("tenantID", Utils.nullToSpace(tenantID));
			hmpa.put("pageCount",Utils.nullToSpace( request.getParameter("pCount")));
			hmpa.put("pageIndex",Utils.nullToSpace(request.getParameter("pageNow")));
			hmpa.put("bdate",Utils.nullToSpace(request.getParameter("bdate")));	
			hmpa.put("edate",Utils.nullToSpace(request.getParameter("edate")));
			hmpa.put("stfnum",Utils.nullToSpace(request.getParameter("stfnum")));
			hmpa.put("shipmentnum",Utils.nullToSpace(request.getParameter("shipmentnum")));
			hmpa.put("gesnum",Utils.nullToSpace(request.getParameter("gesnum")));
			hmpa.put("goonum",Utils.nullToSpace(request.getParameter("goonum")));
			hmpa.put("canaftvernum",Utils.nullToSpace(request.getParameter("canaftvernum")));
			hmpa.put("salesnum",Utils.nullToSpace(request.getParameter("salesnum")));
			hmpa.put("contractnum",Utils.nullToSpace(request.getParameter("contractnum")));
			hmpa.put("c_compnam",Utils.nullToSpace(request.getParameter("compnam")));
			hmpa.put("destport",Utils.nullToSpace(request.getParameter("destport")));
			hmpa.put("forwarder",Utils.nullToSpace(request.getParameter("forwarder")));
			hmpa.put("appcustomsBdate",Utils.nullToSpace(request.getParameter("appcustomsBdate")));
			hmpa.put("appcustomsEdate",Utils.nullToSpace(request.getParameter("appcustomsEdate")));
			hmpa.put("pageIndex",Utils.nullToSpace(request.getParameter("pageNow")));
			hmpa.put("pageCount",Utils.nullToSpace(request.getParameter("pCount")));
		}

			//取得数据源的配置值
			String pictyle = "";
			pictyle=optSesEJB.getOptVal(tenantID,datasource);
			pictyle=pictyle==null?"":pictyle;
			java.util.ArrayList al_th = new java.util.ArrayList();//存放主信息
	    	java.util.ArrayList al_td = new java.util.ArrayList();//存放明细信息
		  	java.util.ArrayList al_tb = new java.util.ArrayList();//存放尾部信息
			String colth="";
			String coltd="";
			String coltb="";

			//取值
			Object[] objs = getPrintData(tenantID,cid,modNum,datasource,groupnam,productID,pictyle,usr_id,strwhere,shipmentnum,hmpa);

			java.util.Map hmth = (java.util.Map)objs[0];
			java.util.Map hmtd = (java.util.Map)objs[1];
			java.util.Map hmtb = (java.util.Map)objs[2];

			String []col_th = null;
			String []col_td = null;
			String []col_tb = null;

			java.util.Map head = new java.util.HashMap();

			if(hmth != null){
				if("T0125".equals(modNum) || "PRODUCT".equals(datasource)) {
					al_th = (java.util.ArrayList)hmth.get("partRecord");
				}  else { // 通用
					al_th = (java.util.ArrayList)hmth.get("Record");
				}

				List l = (List)al_th.get(0);
				colth = (String)hmth.get("columns");

				col_th = colth.split(",");

				// signature 列含多个以分号分隔的签名文件，后续文件补上第一个文件的路径
				for(int i = 0;i < col_th.length;i++){
					if(col_th[i].equals("signature") && !"".equals(l.get(i).toString())){
					String path = l.get(i).toString().substring(0,l.get(i).toString().lastIndexOf('/')+1);
						String str[] = l.get(i).toString().split(";");
						for(int m = 0;m < str.length;m++){
							if(m == 0){
								head.put(col_th[i],replaceStr(str[0]));
							}else{
								head.put(col_th[i]+m, path + replaceStr(str[m]));
							}
						}
					}else{
						head.put(col_th[i],l.get(i));
					}
				}
			}

			List detail = new ArrayList();
			if(hmtd != null){
					if("T0109".equals(datasource)){
						al_td = (java.util.ArrayList)hmtd.get("partRecord");
					}
				   else if("BOOKSAP3".equals(modNum) || "BOOKSAP4".equals(modNum) ){
			 	       al_td = (java.util.ArrayList)hmtd.get("arraylist");
				   }else{ 
			   		   al_td = (java.util.ArrayList)hmtd.get("Record");
				   }
				   
					coltd = (String)hmtd.get("columns");

					col_td = coltd.split(",");
					for(int k = 0;k < al_td.size();k++){
						Map map = new HashMap();
						List list = (List)al_td.get(k);
						for(int j = 0;j < col_td.length;j++){
							map.put(col_td[j].trim(),list.get(j)==null?"":replaceStr(list.get(j).toString().trim()));
						}
						detail.add(map);
					}
			} 
			List detailb = new ArrayList();
			if(hmtb != null){
				al_tb = (java.util.ArrayList)hmtb.get("Record");
				coltb = (String)hmtb.get("columns");
				col_tb = coltb.split(",");
				for(int k = 0;k < al_tb.size();k++){
					Map map = new HashMap();
					List list = (List)al_tb.get(k);
					for(int j = 0;j < col_tb.length;j++){
						map.put(col_tb[j].trim(),list.get(j)==null?"":replaceStr(list.get(j).toString().trim()));
					}
					detailb.add(map);
				}
			}

			String usrid = (String)session.getAttribute("usr_id");
			if(usrid == null){
				usrid = "";
			}

			if(cid == null){
				cid = "";
			}
			if ("T0197C".equals(datasource)||"T0197A".equals(datasource)||
	                   "T0197B".equals(datasource)||"T0197D".equals(datasource)||
	                   "T0197E".equals(datasource)) {
	            cid = datasource;
			}
			if(("GatheringG".equals(datasource))||("GatheringG".equals(datasource))||("GatheringG".equals(datasource))||("GatheringG".equals(datasource))){
				cid=datasource;
			}
			if("Tprofitque".equals(datasource) || "TprofitqueC".equals(datasource) || "TprofitqueA".equals(datasource) || "TprofitqueB".equals(datasource) ||
	                   "GatheringG".equals(datasource) || "TprofitqueD".equals(datasource) || "TprofitqueE".equals(datasource) || "TprofitqueF".equals(datasource)
	                   || "TprofitqueG".equals(datasource)){
				cid=datasource;
			}
			if("shipmentAccount".equals(datasource) ||"GrossProfi".equals(datasource) ||  "tradeGainByCategory".equals(datasource)||"contractStatement".equals(datasource)||"shipmentStatement".equals(datasource)||"Businessaccount".equals(datasource)||"TSHIPSTS".equals(datasource)||"STANDARDFILE".equals(datasource)){
                cid = datasource;
			}
			if("stockqry".equals(datasource)){
				cid = datasource;
			}
			if("ORDTRACK".equals(datasource)){
				cid ="ordtrack";
			}
			if("productSched".equals(datasource)){
				cid=datasource;
			}

			//3.批量处理Excel报表

			String newFileName = null;
			String fileName = docnum+".xls";
			ExcelCondition ec = new ExcelCondition(docnum,cid,fileName);

			if("upd".equals(formId)){
				newFileName = SeldaRen.readExcel(ec);
				SeldaRen.loadGrand(ec,pType);//载入公式
			}else if ("PoiExcel".equals(formId)) {
			  newFileName=ExcelPoiManager.CreateExcel(ec,head,detail);
			} else {
				if(hmtb != null) {
					if (cid.equals("STANDARDFILE")) {
			      newFileName=SeldaRen.createExcelBoom(head,detail,ec,al_tb);
			    }else {
			      newFileName=SeldaRen.createExcelBoom(head,detail,ec,detailb);
			    }
			  }else{
          if((cid.equals("shipmentAccount") || cid.equals("Businessaccount")) && ((List)hmtd.get("merge")).size() > 0){
          	newFileName = SeldaRen.createExcel(head, detail, ec,(List)hmtd.get("merge"));
          }else if((cid.equals("tradeGainByCategory") || cid.equals("contractStatement")|| cid.equals("shipmentStatement") || cid.equals("TSHIPSTS") || cid.equals("TprofitqueG")) && ((List)hmtd.get("merge")).size() > 0){
          	newFileName = SeldaRen.createExcelByCategory(head, detail, ec,(List)hmtd.get("merge"));
          }else if(cid.equals("ordtrack")){
          	newFileName = SeldaRen.createExcelForOrderTrack(head, detail, ec,col_td,(ArrayList)hmtd.get("contCoblst"),(ArrayList)hmtd.get("shipCoblst"),(ArrayList)hmtd.get("manuCoblst"));
          }else{
              newFileName=SeldaRen.createExcel(head,detail,ec);
          }
			 }
				SeldaRen.loadGrand(ec,pType);//载入公式
			}

			//4.记录存储路径

			String[] source = {
					"BOOKSAP",
					"BOOKGUANLIAN",
                    "C",
                     "C1",
                    "C2",
                    "C3",
                    "C4",
					"C5",
					"C6",

					"CUSTOMSD",
                    "CUSTOMSGONAM",
                    "CUSTOMS",
					"CUSTGOONAM",
                    "D",
                    "EXPRESS",
                    "FINDPAY",
                    "FEEPAYAPPY",
                    "FACTORYASK",
                    "FACTORYASK2",
                    "GOONAM",
                    "INTODEPOT",
                    "M",
                    "M2",
                    "M3",
                    "M4",
                    "M6",
                    "M0501",
                    "ORDERTRACK",
                    "QUOTATION",
                    "QUOTATBOM",
                    "QUOTATION2",
                    "QUOTATONE",
                    "QUOTATMANY",
                    "QUOTATION3",
                    "SINFORM",
                    "S",
                    "SDT",
                    "SHS",
                    "S6",
                    "SP",
                    "STKPAY",
                    "t0145f",
                    "t0145g",
                     "T0210",
                    "TRANSPORT",
                    "INSPECTION",
                    "INSPECTN",
					"TQTSHOW",
					"Tconsz",
                    "Complaint",
                    "T0197A",
                    "T0197B",
                    "T0197C",
                    "T0197D",
                    "T0197E",
                    "6096",
                    "T0109",
					"T0138",
					"GatheringG",
					"GatheringS",
					"GatheringC",
					"GatheringA",
					"PRODUCT",
						"ADDEDTAX",
						"ADDEDTAY",
						"ADDEDTAZ",
					"A0312D",
					"ChRegister",
					"BOOKSAP3",
					"BOOKSAP4",
					"QUITEGASK"
			};
			String[] billtype ={
					"B",
					"B",
					"S",
					"S",
					"S",
					"S",
					"S",
					"S",
					"S",
					"U",
					"U",
					null,
					null,
					"D",
					"E",
					"",
					"F",
					"A",
					"A",
					null,
					"I",
					"M",
					"M",
					"M",
					"M",
					"M",
					"W",
					"T",
					"Q",
					"Q",
					"Q",
					"Q",
					"Q",
					"Q",
					"G",
					"B",
					"B",
					"B",
					"B",
					"B",
					"H",
					"B",
					"F",
					"E",
					"X",
					"C",
					"C",
					"Z",
					"P",
					"C",
					"E",
					"E",
					"E",
					"E",
					"E",
					"E",
					"E",
					"H",
					"R",
					"R",
					"R",
					"R",
					"E",
					"R",
					"T",
					"T",
					"T",
					"G",
					"E",
					"B",
					"B",
					"E"
			};
			for (int i = 0; i < source.length; i++) {
				if(datasource.equals(source[i])){
					documentSes.savDocInfNewFil(strUrl, cid, docnum, docnam, "xls", usrid, "",billtype[i], "E");
				}
			}

			//5.打开文件
		String temname = documentses.getFileName(tenantID,docnum);
		if(temname != null && !"".equals(temname)){
			temname = temname + "(" + cid + ")";
		}else{
			temname = cid;
		}
		if(pType.equals("P")){
			String pdfadd = newFileName.substring(0,newFileName.lastIndexOf("."))+".pdf";
			String XLSTOPDF = SystemConfig.getValue("XLSTOPDF")==null?"":SystemConfig.getValue("XLSTOPDF");
			if(XLSTOPDF.equals("J")){
				SeldaRen.excel2Pdf(newFileName,pdfadd);
			}else if(XLSTOPDF.equals("V")){
				SeldaRen.excel2Pdf2(newFileName,pdfadd);
			}else{
				Excel2Pdf.excel2pdf(newFileName,pdfadd);
			}

			out(response,pdfadd,temname,"P");
		}else{
			out(response,newFileName,temname);
		}
      }catch (Exception ex){
    	  System.out.println("exception in SeldaRenAction->printExcel:" + ex.getMessage());
      }
    }

}
