package seldaRen;

import addedtaxinform.AddedTaxInformSesBean;

import analysis.AnalysisEJBBean;

import arrangebill.OutsideProcessBean;

import codsetf.CodSetSesFBean;
import common.utils.Utils;

import enterepknl.OptSesEJBBean;
import enterepknl.UsrPrmSesEJBBean;

import enterepusr.EntUsrSesBean;

import entslt.EntWebAction;

import factoryquoteprice.Factoryaskprice;

import foreignbean.Cursys;

import gesman.GesManSesBean;

import inspection.InspectionSesBean;

import instock.InstockBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import manufacture.ManuSesBean;
import org.dom4j.DocumentHelper;

import payment.FeepaymentBean;
import payment.PaymentBean;

import postsample.PostSampleSesBean;

import quoteprice.Quotation;

import salecontract.OrderTrack;
import salecontract.SaleConSesBean;

import sample.SampleSesBean;

import shipment.Gathering;
import shipment.ShipSesBean;
import shipment.ShipmentdBean;
import shipment.Shipmentinform;

import speerprice.QuoteGesAskSesEJBBean;

import stockmanager.StockManagerBean;

import trade.baseinfo.CompInfoBean;
import trade.query.SaleQueryBean;

/**
*Action 中转数据到 数据导出中
*根据传入的参数，去获取需要导出的excel的DATA和格式信息
*然后直接去执行导出
*/
public class SeldaRenAction extends EntWebAction{

    private ManuSesBean manuSes;
    private SaleConSesBean saleConSes;
    private OptSesEJBBean optSesEJB;
    private Factoryaskprice factoryaskprice;
    private PostSampleSesBean postSampleSes;
    private Quotation quotation;
    private SampleSesBean sampleSes;//打印Sample模块
    private ShipSesBean shipSes; //出货数据的类型
    private InspectionSesBean inspectionSes;// 出货验货数据类型
    private CodSetSesFBean codSetSesF;//商品数据类型
    private PaymentBean payment = null;
    private Shipmentinform shipmentinform;
    private OutsideProcessBean process;
    private GesManSesBean gesManSes;
    private AnalysisEJBBean analysisEJB;//得到商谈情况表打印用的数据类型
    private AddedTaxInformSesBean addedTaxInformSes;//退税业务处理
    private FeepaymentBean feepayment;//费用支出单
    private QuoteGesAskSesEJBBean askSesEJBBean;
    private OrderTrack orderTrack ;

    /**
     * 获得传入参数所对应的DATA数据，并返回给调用方法来生成EXCEL格式
     * @param String tenantID 数据区分标识
     *        String cid  单据号
     *        String modNum 模块号
     *        Srting ds       data区分标识
     *        String groupnam
     *        String strwhere
     *        String shipmentnum
     *        HashMap hm
     * @return Object[] 表头数据、表体数据、Bom数据
     */
    private Object[] getPrintData(String tenantID, String cid, 
        String modNum, String ds, String groupnam, String productID,String pictyle, String usr_id,
        String strwhere,String shipmentnum,HashMap hm){
        Object[]  objs = new Object[3];
        SaleQueryBean salequery = new SaleQueryBean();
        Map hmth = null;//打印表头部分数据
        Map hmtd = null;//打印表体部分数据
        Map hmtb = null;//打印Bom部分数据
        HashMap hmpa = new HashMap();//封装数据，传给视图用来打印

        if("BOOKSAP".equals(ds)){//打印化妆品类型
            hmth = shipSes.getOneShipmenthPrint("",1,1,strwhere);
            hmtd = shipSes.getOneBooksapdPrint("",cid);
        }else if("BOOKSAP2".equals(ds)){//打印普通商品类型
            hmth = shipSes.getOneShipmenthPrint("",1,1,strwhere);
            hmtd = shipSes.getBooksap2Print("",cid);
        }
        //发运单批量打印，不取数据
        else if("BOOKGUANLIAN".equals(ds)){
        }else if("STANDARDFILE".equals(ds)){//出货单号明细（出货打印）批量打印用的数据（Detail shipment order（shipment awt processing）of the batch printing）
            ShipmentdBean shipSes1 = new ShipmentdBean();
            hmth = shipSes1.getPrintDatath(strwhere);
            hmtd = shipSes.getOneBooksapdPrint("",cid);
            hmtb = shipSes1.getprintdBom(cid);
        }
        else if("C".equals(ds) ){//合同打印(Contract printing)
            hmth = saleConSes.getPrintDatath(cid,usr_id);
            hmpa.put("tenantID",tenantID);
            hmpa.put("usr_id",usr_id);
            hmpa.put("contractnum",cid);
            hmtd = saleConSes.getPrintDatatd(hmpa);    
        }else if("C1".equals(ds) ){//合同打印带套装
            hmth = saleConSes.getPrintDatath(cid,usr_id);
            hmpa.put("tenantID",tenantID);
            hmpa.put("usr_id",usr_id);
            hmpa.put("contractnum",cid);
            hmtd = saleConSes.getPrintDatatd(hmpa);       
        }else if("C2".equals(ds) ){//合同打印带明显
            hmth = saleConSes.getPrintDatath(cid,usr_id);
            hmpa.put("tenantID",tenantID);
            hmpa.put("usr_id",usr_id);
            hmpa.put("contractnum",cid);
            hmpa.put("groupnam","gooengname");
            hmtd = saleConSes.getPrintDatatdGroup(hmpa);    
        }else if("C3".equals(ds)){//配件合同打印(Accessories contract printing)
            hmth = saleConSes.getPrintDatath(cid,usr_id);   
            hmtd = saleConSes.getprintdBom(cid);
        }else if("C4".equals(ds)){//配件合同打印(Accessories follow-up order Gling print（Preview)）
            hmth = saleConSes.getPrintDatath(cid,usr_id);
            hmtd = saleConSes.getPreviewAccessoriesList(cid);//返回合同比表中的数据（Return Bom table in the data）
        }else if("C5".equals(ds)){
            hmth = saleConSes.getPrintDatath(cid,usr_id);
            hmtd = saleConSes.getPreviewAccessoriesList(cid);//返回合同比表中的数据（Return Bom table in the data） 
        }//完整的出货打印
        else if("C6".equals(ds)){
            hmth = saleConSes.getPrintDatath(cid,usr_id);
            hmtd = saleConSes.getPrintDatacln(cid,groupnam);
        }
        else if("CUSTOMSD".equals(ds)){
            hmth = shipSes.getCustomsPrinth(cid);
            hmtd = shipSes.getOneCustomsdPrint(cid,"");
        }//出单 黑白取消发运单packing list
        else if("CUSTOMSGONAM".equals(ds)){
            hmth = shipSes.getOneShipmenthPrint("",1000,1,strwhere);
            hmtd = shipSes.getOneShipmentdPrint(cid);
        }
        //出单  黑白确认发运单 packing list and 统计
        else if("CUSTOMS".equals(ds)){
            hmth = shipSes.getOneShipmenthPrint("",1000,1,strwhere);
            hmtd = shipSes.getOneShipmentdPrintBG(cid);
        }//出口单print
        else if("CUSTOMZX".equals(ds)){
            hmth = shipSes.getOneShipmenthPrintZX("",1000,1,strwhere);
            hmtd = shipSes.getOneShipmentdPrintZX(cid);
        }//出单 黑白取消发运单统计
        else if("CUSTGOONAM".equals(ds)){
            hmth = shipSes.getOneShipmenthPrint("",1000,1,strwhere);
            hmtd = shipSes.getOneShipmentdPrint(cid);  
        }  
        else if("D".equals(ds)){//打印样品合同单(Print the contract form)
            hmth = postSampleSes.getPrintDatathForSampleh(tenantID,cid);
            hmtd = postSampleSes.getPrintDatathForSampled(tenantID,cid);        
        }else if("EXPRESS".equals(ds)){
            hmth = postSampleSes.getOnePostsample(cid);//打印样品送货单-合计部分Print the sample delivery order ---total section)
            hmtd = postSampleSes.getPostsampled(cid); 
        }//收付款表器窗
        else if("FINDPAY".equals(ds)){
            String pageCount = hm.get("pageCount").toString().trim();
            String pageIndex = hm.get("pageIndex").toString().trim();
            String bdate = hm.get("bdate").toString().trim();
            String edate = hm.get("edate").toString().trim();
            String splcontrolflag = hm.get("splcontrolflag").toString().trim();
            String opernam = hm.get("opernam").toString().trim();
            String compnum = hm.get("compnum").toString().trim();
            String splnum = hm.get("splnum").toString().trim();
            String helpmark = hm.get("helpmark").toString().trim();
            String check = hm.get("check").toString().trim();//是否只打印未完成(Whether to print only unfinished)
            hmtd = payment.findinstockh(splnum, bdate, edate, splcontrolflag, opernam, 
                                                        100000, 1, helpmark, compnum, check);
        }//供应商结算列表器窗
        else if("FINDPAY2".equals(ds)){
            String pageCount = hm.get("pageCount").toString().trim();
            String pageIndex = hm.get("pageIndex").toString().trim();
            String bdate = hm.get("bdate").toString().trim();
            String edate = hm.get("edate").toString().trim();
            String splcontrolflag = hm.get("splcontrolflag").toString().trim();
            String opernam = hm.get("opernam").toString().trim();
            hmtd = payment.findSupplier(bdate, edate, splcontrolflag, opernam,
                                     Integer.parseInt(pageCount), Integer.parseInt(pageIndex));
        }

        /** 采购报表打印T0115PRINT **/
        else if("T0115PRINT".equals(ds)){
            String stat = hm.get("stat").toString();
            if (stat==null ){stat="";}
            String bdate = hm.get("bdate").toString();
            if (bdate==null ){bdate="";}
            String edate = hm.get("edate").toString();
            if (edate==null ){edate="";}
            modNum = hm.get("modNum").toString();
            if (modNum==null ){modNum="";}
            String splnam = hm.get("splnam").toString();
            if (splnam==null ){splnam="";}
            String datetype = hm.get("datetype").toString();
            if (datetype==null ){datetype="";}
            String splnum = hm.get("splnum").toString();
            if (splnum==null ){splnum="";}
            String contractnum = hm.get("contractnum").toString();
            if (contractnum==null ){contractnum="";}
            String exenum = hm.get("exenum").toString();
            if (exenum==null ){exenum="";}
            String followman = hm.get("followman").toString();
            if (followman==null ){followman="";}
            String helpmark = hm.get("helpmark").toString();
            if (helpmark==null ){helpmark="";}
            String helpmarkd = hm.get("helpmarkd").toString();
            if (helpmarkd==null ){helpmarkd="";}
            String pageCount = hm.get("pageCount").toString(); 
            String pageIndex = hm.get("pageIndex").toString();
            String colname = hm.get("colname").toString(); 
            if (colname==null ){colname="";}
           
            String strorder = hm.get("strorder").toString(); 
            if (strorder==null ){strorder="";}
            String usrnam = hm.get("usrnam").toString(); 
            usrnam = usrnam==null?"":usrnam.trim();
            String colid = hm.get("colid").toString();
            colid = colid==null?"":colid.trim();
            String opernum = hm.get("opernum").toString();
            opernum = opernum==null?"":opernum.trim();
                        
            Map listManuExcel = manuSes.getListManuExcel(tenantID,usr_id,usrnam,opernum,"T0115",bdate,edate,splnam,splnum,helpmark,stat,contractnum,exenum,
                                          Integer.parseInt(pageCount), Integer.parseInt(pageIndex),colid,strorder,datetype,helpmarkd,followman);
            hmtd = listManuExcel;
        }//费用支出单
        else if("FEEPAYAPPY".equals(ds)){
            hmth = feepayment.getOneFeepayByPrint(tenantID,cid);
            hmtd = feepayment.getFeepaydByPrint(tenantID,cid);
        }//工厂报价器窗
        else if("FACTORYASK".equals(ds)){
            //head表
            hmth = factoryaskprice.getOneFactoryaskpricehPrint(" fh.c_factoryasknum='"+escapeSqlLiteral(cid)+"'");
            hmtd = factoryaskprice.getOneFactoryaskpricedPrint(cid,pictyle);
        }else if("FACTORYASK2".equals(ds)){//工厂报价带图片
            //head表
            hmth = factoryaskprice.getOneFactoryaskpricehPrint(" fh.c_factoryasknum='"+escapeSqlLiteral(cid)+"'");
            hmtd = factoryaskprice.getOneFactoryaskpricedPrint(cid,pictyle);
        }
        else if("GOONAM".equals(ds)){//提供人民币发运
            hmth = shipSes.getOneShipmenthPrint("",1000,1,strwhere);
            hmtd = shipSes.getOneShipmentdPrint(cid);  
        }
        //入库单打印[入库单列表窗]，不取数据
        else if("INTODEPOT".equals(ds)){
           
        }
        else if("M".equals(ds) ){
            if (("".equals(modNum)) || ("T0110".equals(modNum)) || ("T0115".equals(modNum))) {
                if(!"".equals(cid))//打印提供打印用的数据
                {
                    if("T0110".equals(modNum)){
                        hmth = manuSes.getPrintDatath1(cid);//非正式订单（Unformal print ）
                    }else{
                        hmth = manuSes.getPrintDatath(cid,usr_id,tenantID);//正式订单 （Formal bill method of order）
                    }
                    if ("".equals(productID)) {
                        //不需要按产品打印
                       hmtd = manuSes.getPrintDatatd(cid,usr_id,tenantID); 
                    } else {
                        //需要按产品打印
                        hmtd = manuSes.getPrintDatatd(cid,productID,usr_id,tenantID);
                    }
                }
            }    
        }  
        //出库单打印[returned goods re-put on shelves list form]
        else if("StockInOrder".equals(ds) && "T0125".equals(modNum)){
            InstockBean instockBean = new InstockBean();
            String strWhere = " c_instocknum = '"+escapeSqlLiteral(cid)+"'";
            hmth = instockBean.getInstockh("S", strWhere,1,1);
            hmtd = instockBean.getInstockd(cid);
        }else if("M2".equals(ds)){//打印提供打印用的数据
            hmth = manuSes.getPrintDatath(cid,usr_id,tenantID);
            hmtd = manuSes.getPrintDatatd(cid,usr_id,tenantID);
        }//正式订单，带明显需求
        else if("M3".equals(ds)){
            hmth = manuSes.getPrintDatath(cid,usr_id,tenantID);
            hmtd = manuSes.getGroupPrintDatatd(cid,usr_id,tenantID);
        }//打印导出体用表头表体的数据
        else if("M4".equals(ds)){
            hmth = manuSes.getPrintDatath(cid,usr_id,tenantID);
            hmtd = manuSes.getPrintDatatd(cid,usr_id,tenantID);
        }//打印正式订单 完整打印
        else if("M6".equals(ds)){
            hmth = manuSes.getPrintDatath(cid,usr_id,tenantID);
            hmtd = manuSes.getPrintDatacln(cid,usr_id,tenantID);
        }//打印正式订单带员工的BOM
      else if("M1".equals(ds)){
            hmth = manuSes.getPrintDatath(cid,usr_id,tenantID);
            hmtd = manuSes.getPrintDatatd(cid,usr_id,tenantID);
            hmtb = manuSes.getprintdBom(cid,usr_id,tenantID);
        }//外发订单
        else if("M0501".equals(ds)){
            hmth = process.getOneOutProcTskhprint(cid);
            hmtd = process.getOutProcTskprint(cid);
        }//外发管理打印出库
        else if("Machout".equals(ds)){
            hmth = process.getOneDrawOutstockhPrint(cid,"O");
            hmtd = process.getOneDrawOutstockdPrint(cid,tenantID);
          
        }
        else if("MachordBom".equals(ds)){
            hmth = process.getOneOutProcTskhprint(cid);
            HashMap param = new HashMap();
            hmtd = process.getOutProcTskprint(cid);
            param.put("cid",cid);
            param.put("tenantID",tenantID);
            param.put("modNum","Machord");
             hmtb = process.getMachordBomTskprint(param);
        }else if("ORDTRACK".equals(ds)){
        	String pageIndex =(String)hm.get("pageIndex");                     //页数(The number of pages)
            String pageCount = (String)hm.get("pageCount");                    //页大小(The size of page)
            String shipdate = (String)hm.get("shipdate");                    //预计交货日(Delivery by the anticipated date)
            String instockflg = (String)hm.get("instockflg");                  //入库集计flag(Count flag of In-Warehouse)
            String standard = (String)hm.get("standard");                    //标准type
            String ordernum = (String)hm.get("ordernum");                    //下单单号
            String splnam = (String)hm.get("splnam");                        //供应商客户
            String splnum = (String)hm.get("splnum");                        //供应商番号(Supplier's serial number)
            String gesnum = (String)hm.get("gesnum");                        //Customer/Dept. ID Number 的番号(Serial number)
            String shipflg = (String)hm.get("shipflg");                      //发运集计flag(Count flag of Transport)
            String contractStu = (String)hm.get("contractStu");                //出货指令状态(Contract Status)
            String goonam = (String)hm.get("goonam");                        //商品名称(Item's Name)
            String goonum = (String)hm.get("goonum");                        //商品番号(Item's Number)
            String manunum = (String)hm.get("manunum");                      //订单号(order number)
            String stanam = (String)hm.get("stanam");                        //Price Terms
            String gesnam = (String)hm.get("gesnam");                        //Customer/Dept. ID
            String trkflag = (String)hm.get("trkflag");                      //比较值flag
            String contractnum = (String)hm.get("contractnum");              //(Selling) Contract#/Ex.Cost Contract#
            String edate = (String)hm.get("edate");
            String bdate = (String)hm.get("bdate");
            
            if(modNum.equals("OrdTrack")){//查询条件`查询订单跟踪画面
            	
            	hmtd = orderTrack.getOrderTrackLoadForPrint(tenantID,usr_id,modNum,bdate,edate,manunum,contractnum,
            			trkflag,gesnam,stanam,goonum,goonam,contractStu,gesnum,splnum,splnam,ordernum,standard,
            			shipmentnum,instockflg,shipdate,Integer.valueOf(pageCount),Integer.valueOf(pageIndex));
            }else{//查询条件  出货跟踪画面
            	hmtd = orderTrack.getOrderTrackLoadForShipPrint(tenantID,usr_id,modNum,bdate,edate,contractnum,
            			manunum,trkflag,gesnam,stanam,goonum,goonam,contractStu,shipflg,gesnum,splnum,splnam,
            			ordernum,standard,shipmentnum,instockflg,shipdate,Integer.valueOf(pageCount),Integer.valueOf(pageIndex));
            }
        }
        /** 打印报价单整单 */
        else if("QUOTATION".equals(ds)){//报价单带图片
            hmth = quotation.getOneQuotationhPrint(" qh.c_quotnum='"+escapeSqlLiteral(cid)+"'");
            hmtd = quotation.getOneQuotationdPrint(cid,pictyle);
        }
        else if("QUOTATBOM".equals(ds)){//报价单带BOM
            hmth = quotation.getOneQuotationhPrint(" qh.c_quotnum='"+escapeSqlLiteral(cid)+"'");
            hmtd = quotation.getOneQuotationdPrint(cid,pictyle);
            hmtb = quotation.getOneQuotationdBomPrint(cid,pictyle);
        }
        else if("QUOTATION2".equals(ds)){//报价单不带图片
            hmth = quotation.getOneQuotationhPrint(" qh.c_quotnum='"+escapeSqlLiteral(cid)+"'");
            hmtd = quotation.getOneQuotationdPrint(cid,pictyle);
        }
        else if("QUOTATONE".equals(ds)){//报价单单箱带图片
            hmth = quotation.getOneQuotationhPrint(" qh.c_quotnum='"+escapeSqlLiteral(cid)+"'");
            hmtd = quotation.getQuotationdBomAosifOnePrint(cid,pictyle);
        }
        else if("QUOTATMANY".equals(ds)){//报价单原国内无图片用的易FQ
            hmth = quotation.getOneQuotationhPrint(" qh.c_quotnum='"+escapeSqlLiteral(cid)+"'");
            hmtd = quotation.getManyQuotationdPrint(cid,pictyle);
        }
        else if("QUOTATION3".equals(ds)){//报价单不带图片,带qty
            hmth = quotation.getOneQuotationhPrint(" qh.c_quotnum='"+escapeSqlLiteral(cid)+"'");
            hmtd = quotation.getOneQuotationdPrint(cid,pictyle);
        }
        //出货通知单打印
        else if("SINFORM".equals(ds)){
            hmth = shipmentinform.getOneShipinformhPrint("sh.c_shipmentinfnum='"+escapeSqlLiteral(cid)+"'");
            hmtd = shipmentinform.getOneShipinformdPrint(cid);
        }else if("S".equals(ds) ){
            hmth = shipSes.getOneShipmenthPrint("",1000,1, strwhere);
            hmtd = shipSes.getOneShipmentdPrint(cid);
        }else if("SDT".equals(ds) ){   //打印出货单（单头格式）
        	hmth = shipSes.getOneShipmenthPrint("",1000,1, strwhere);
        	hmtd = shipSes.getOneShipmentdPrintDL(cid);   
        }else if("SHS".equals(ds)){//打印出货单（新格式）
            hmth = shipSes.getOneShipmenthPrint("",1000,1, strwhere);
            hmtd = shipSes.getOneShipmentdPrintHG(cid);
        } else if("S6".equals(ds)){//打印出货单（增加客户地址）
            hmth = shipSes.getOneShipmenthPrint("",1000,1, strwhere);
            hmtd = shipSes.getOneShipmentdPrint(cid);
        }/*SP打印商谈情况表，不取数据*/ 
        else if("SP".equals(ds)){
        }
        else if("t0145f".equals(ds)){//打印出货单详细明细
            hmth = shipSes.getOneShipmenthPrint("",1000,1, strwhere);
            hmtd = shipSes.getOneShipmentdPrint(cid);
        }else if("t0145g".equals(ds)){//打印出货单费用明细 出货金额比合同多时的处理
            hmth = shipSes.getCostFeePrint(cid);
            hmtd = shipSes.getOneShipmentdPrint(cid);
        }else if("T0210".equals(ds)){//打印获取sample单的数据源
            hmth = sampleSes.getSamplesByPrint(tenantID, strwhere, usr_id,cid);
        }
        /**运输文件打印，不取数据*/
        else if("TRANSPORT".equals(ds)){
        	
        }/**出货验货通知打印*/
        else if("INSPECTION".equals(ds)){
            hmth = inspectionSes.getOneInspectionPrint(tenantID,cid);
        }//验货通知单打印
        else if("INSPECTN".equals(ds)){
            hmth = inspectionSes.getTotalInspectionPrint(tenantID,cid);
            hmtd = inspectionSes.getDetailInspectionPrint(tenantID,cid);
        } //报价单
        else if("TQTSHOW".equals(ds)){//报价单带qty明细
            hmth = quotation.getOneQuotationhPrint(" qh.c_quotnum='"+escapeSqlLiteral(cid)+"'");
            hmtd = quotation.getOneQuotationdPrint(cid,pictyle);
        }
        //商品备注打印，不取数据
        else if("Tconsz".equals(ds)){
           
        }//投诉打印
        else if("Complaint".equals(ds)){
             try{
            	hmth = gesManSes.getOneIdvtrkForPrint(cid);
            	hmtd = gesManSes.getVtrkdById(tenantID,cid,shipmentnum);  
               
             }catch(Exception e){
                 e.printStackTrace();   
             }
        }//应收帐款打印(支票簿T0197A 支票簿(社内用))
        else if("T0197A".equals(ds)){
        	String checknums = escapeSqlLiteral(cid).replaceAll(",","','");
        	cid = cid.replaceAll(",","','");
            String strWhere="";
			if(!"".equals(cid)){
		       strWhere = " and h.c_checknum in ('"+checknums+"') ";
			}
			hmpa.put("tenantID",tenantID);
			hmpa.put("billno",cid);
			hmpa.put("datasource","T0197A");
			hmth = payment.getCheckbookth(hmpa);//打印支票簿列表窗头部信息
			hmtd = payment.getCheckbookh(tenantID,"2','4','7') "+strWhere+" and (h.c_billtype = 'G");
		}
		//应付帐款打印(支票簿T0198A 支票簿(社内用))	
		else if("T0197B".equals(ds)){
			HashMap hmp = new HashMap();
			hmp.put("usr_id",usr_id);
			hmp.put("tenantID","DBA");
			hmp.put("billno",cid);
			hmp.put("datasource",ds);
			hmth = payment.getCheckbookth(hmp);//打印支票簿列表窗头部信息
			hmtd = payment.getCheckbookXmlh(hmp);
		}
		//应收帐款打印(支票簿T0198C 支票簿(客户用))	
		else if("T0197C".equals(ds)){
			cid = escapeSqlLiteral(cid);
			cid = cid.replaceAll(",","','");	
			String strWhere="";
			if(!"".equals(cid)){
				 //打印选中的数据
			  strWhere = " and h.c_checknum in ('"+cid+"') ";
			}
			hmtd = payment.getcheckbookd("2','4','7') "+strWhere+" and (h.c_billtype = 'G");
		}//应付帐款打印(支票簿T0198D 支票簿(供应商用))
		else if("T0197D".equals(ds)){
			hmpa.put("usr_id",usr_id);
			hmpa.put("tenantID","DBA");
			hmpa.put("billno",cid);
			hmpa.put("datasource","T0197D");//支票簿
			//加代垫费用
			hmpa.put("statusD","2' or f.c_status='5' or f.c_status='6");  
			hmth = payment.getCheckbookth(hmpa);//打印支票簿列表窗头部信息
			hmtd = payment.getfeepayment(tenantID,"2' or f.c_status='5' or f.c_status='6",usr_id,cid);//加载费用支出表体信息
			
		}else if("T0197E".equals(ds)){
			HashMap hmp = new HashMap();
			hmp.put("usr_id",usr_id);
			hmp.put("tenantID","DBA");
			hmp.put("billno",cid);
			hmp.put("datasource","T0197E");
			hmth = payment.getCheckbookth(hmp);//打印支票簿列表窗头部信息
			hmtd = payment.getDecCheckbookXmlh(hmp);			
		}
		else if("6096".equals(ds)){
			String [] salecon = strwhere.split("\\$");
			String bdate="";
			String edate="";
			String deptnum="";
			String userid="";
			String gesnum="";
			String gesnam="";
			String goonum="";
			String goonam="";
			String clsnum="";
			String clsnam="";
			String compnam="";
			String priceRangeStart="";
			String priceRangeEnd="";
			String contractnum="";
			String cursys="";
			int pageCount = 20;
			int pageIndex = 1;
			String strorder = "";
			String colid = "";
			String searchCust="";
	        for(int i = 0;i<salecon.length;i++){
	            if(salecon[i].indexOf("bdate")!=-1){
	                bdate = salecon[i].substring(salecon[i].indexOf("bdate")+6);
	            }else if(salecon[i].indexOf("edate") != -1){
	                edate = salecon[i].substring(salecon[i].indexOf("edate")+6);   
	            }else if(salecon[i].indexOf("deptnum") != -1){
	            	deptnum = salecon[i].substring(salecon[i].indexOf("deptnum")+8);   
	            }else if(salecon[i].indexOf("userid") != -1){
	            	userid = salecon[i].substring(salecon[i].indexOf("userid")+7);   
	            }else if(salecon[i].indexOf("gesnum") != -1){
	            	gesnum = salecon[i].substring(salecon[i].indexOf("gesnum")+7);   
	            }else if(salecon[i].indexOf("gesnam") != -1){
	            	gesnam = salecon[i].substring(salecon[i].indexOf("gesnam")+7);   
	            }else if(salecon[i].indexOf("goonum") != -1){
	            	goonum = salecon[i].substring(salecon[i].indexOf("goonum")+7);   
	            }else if(salecon[i].indexOf("goonam") != -1){
	            	goonam = salecon[i].substring(salecon[i].indexOf("goonam")+7);   
	            }else if(salecon[i].indexOf("clsnum") != -1){
	            	clsnum = salecon[i].substring(salecon[i].indexOf("clsnum")+7);   
	            }else if(salecon[i].indexOf("clsnam") != -1){
	            	clsnam = salecon[i].substring(salecon[i].indexOf("clsnam")+7);   
	            }else if(salecon[i].indexOf("contractnum") != -1){
	            	contractnum = salecon[i].substring(salecon[i].indexOf("contractnum")+12);   
	            }else if(salecon[i].indexOf("cursys") != -1){
	            	cursys = salecon[i].substring(salecon[i].indexOf("cursys")+7);
	            }else if(salecon[i].indexOf("pageCount") != -1){
	            	pageCount = Integer.parseInt(salecon[i]==null?"20":salecon[i].substring(salecon[i].indexOf("pageCount")+10).trim());   
	            }else if(salecon[i].indexOf("pageIndex") != -1){
	            	pageIndex = Integer.parseInt(salecon[i]==null?"1" :salecon[i].substring(salecon[i].indexOf("pageIndex")+10).trim());
	            }else if(salecon[i].indexOf("strorder") != -1){
	            	strorder = salecon[i].substring(salecon[i].indexOf("strorder")+9);   
	            }else if(salecon[i].indexOf("colid") != -1){
	            	colid = salecon[i].substring(salecon[i].indexOf("colid")+6);   
	            }else if(salecon[i].indexOf("compnam") != -1){
	            	compnam = salecon[i].substring(salecon[i].indexOf("compnam")+8);   
	            }else if(salecon[i].indexOf("searchCust") != -1){
	            	searchCust = salecon[i].substring(salecon[i].indexOf("searchCust")+11);   
	            }else if(salecon[i].indexOf("priceRangeStart") != -1){
	            	priceRangeStart = salecon[i].substring(salecon[i].indexOf("priceRangeStart")+16);   
	            }else if(salecon[i].indexOf("priceRangeEnd") != -1){
	            	priceRangeEnd = salecon[i].substring(salecon[i].indexOf("priceRangeEnd")+14);   
	            }
	         }
	         HashMap<String,String> params = new HashMap<String,String>();
	         params.put("tenantID", tenantID);
	         params.put("modNum", modNum);
	         params.put("usr_id", usr_id);
	         params.put("pageCount", new StringBuilder().append(pageCount).toString());
	         params.put("pageIndex", new StringBuilder().append(pageIndex).toString());
	         params.put("strorder", strorder);
	         params.put("colid", colid);
	         params.put("bdate", bdate);
	         params.put("edate", edate);
	         params.put("deptnum", deptnum);
	         params.put("userid", userid);
	         params.put("gesnum", gesnum);
	         params.put("gesnam", gesnam);
	         params.put("goonum", goonum);
	         params.put("goonam", goonam);
	         params.put("contractnum", contractnum);
	         params.put("clsnum", clsnum);
	         params.put("clsnam", clsnam);
	         params.put("cursys", cursys);
	         params.put("compnam", compnam);
	         params.put("priceRangeStart", priceRangeStart);
	         params.put("priceRangeEnd", priceRangeEnd);
	         params.put("searchCust", searchCust);
			try {
		        hmtd = analysisEJB.getSalecontractStatForDATA(params);// 跟踪状况统计表打印用的数据			
			} catch(Exception ex) {
				System.out.println("SeldaRenAction-->getPrintData:" + ex.getMessage());
			}
		}
		//由收付款列表打印->收付款档案(T0189 收付款档案)
		else if("T0109".equals(ds)){
			HashMap hmp = new HashMap();
			String [] salecon = strwhere.split("\\$");
			String usrnam="";
			String strdeptnum="";
			String stfcod="";
			String strorder = "";
			String formtype = "";
			String isSearch = "";
			String asp_cod = "";
			String flag = "";
			String root = "";
			String formid = "";
			String gesnam = "";
			String gesnum = "";
			String contractnum = "";
			String stfnam = "";
			String cursys = "";
			String bdate = "";
			String edate = "";
			String compnum = "";
			String stat = "";
			
			int pageIndex = 1;
			int pageCount = 20;
	        for(int i = 0;i<salecon.length;i++){
	            if(salecon[i].indexOf("usrnam")!=-1){
	            	usrnam = salecon[i].substring(salecon[i].indexOf("usrnam")+7);
	            }else if(salecon[i].indexOf("strdeptnum") != -1){
	            	strdeptnum = salecon[i].substring(salecon[i].indexOf("strdeptnum")+11);   
	            }else if(salecon[i].indexOf("stfcod") != -1){
	            	stfcod = salecon[i].substring(salecon[i].indexOf("stfcod")+7);   
	            }else if(salecon[i].indexOf("strorder") != -1){
	            	strorder = salecon[i].substring(salecon[i].indexOf("strorder")+9);   
	            }else if(salecon[i].indexOf("formtype") != -1){
	            	formtype = salecon[i].substring(salecon[i].indexOf("formtype")+9);   
	            }else if(salecon[i].indexOf("isSearch") != -1){
	            	isSearch = salecon[i].substring(salecon[i].indexOf("isSearch")+9);   
	            }else if(salecon[i].indexOf("asp_cod") != -1){
	            	asp_cod = salecon[i].substring(salecon[i].indexOf("asp_cod")+8);   
	            }else if(salecon[i].indexOf("flag") != -1){
	            	flag = salecon[i].substring(salecon[i].indexOf("flag")+5);   
	            }else if(salecon[i].indexOf("root") != -1){
	            	root = salecon[i].substring(salecon[i].indexOf("root")+5);   
	            }else if(salecon[i].indexOf("formid") != -1){
	            	formid = salecon[i].substring(salecon[i].indexOf("formid")+7);   
	            }else if(salecon[i].indexOf("gesnam") != -1){
	            	gesnam = salecon[i].substring(salecon[i].indexOf("gesnam")+7);   
	            }else if(salecon[i].indexOf("gesnum") != -1){
	            	gesnum = salecon[i].substring(salecon[i].indexOf("gesnum")+7);   
	            }else if(salecon[i].indexOf("contractnum") != -1){
	            	contractnum = salecon[i].substring(salecon[i].indexOf("contractnum")+12);   
	            }else if(salecon[i].indexOf("stfnam") != -1){
	            	stfnam = salecon[i].substring(salecon[i].indexOf("stfnam")+7);   
	            }else if(salecon[i].indexOf("cursys") != -1){
	            	cursys = salecon[i].substring(salecon[i].indexOf("cursys")+7);
	            }else if(salecon[i].indexOf("bdate") != -1){
	            	bdate = salecon[i].substring(salecon[i].indexOf("bdate")+6);
	            }else if(salecon[i].indexOf("edate") != -1){
	            	edate = salecon[i].substring(salecon[i].indexOf("edate")+6);
	            }else if(salecon[i].indexOf("compnum") != -1){
	            	compnum = salecon[i].substring(salecon[i].indexOf("compnum")+8);
	            }else if(salecon[i].indexOf("stat") != -1){
	            	stat = salecon[i].substring(salecon[i].indexOf("stat")+5);
	            }else if(salecon[i].indexOf("pageCount") != -1){
	            	pageCount = Integer.parseInt(salecon[i]==null?"20":salecon[i].substring(salecon[i].indexOf("pageCount")+10).trim());   
	            }else if(salecon[i].indexOf("pageIndex") != -1){
	            	pageIndex = Integer.parseInt(salecon[i]==null?"1" :salecon[i].substring(salecon[i].indexOf("pageIndex")+10).trim());
	            }
	         }
			try {
			hmp.put("tenantID",tenantID);
			hmp.put("usr_id",usr_id);
			hmp.put("usrnam", usrnam);
			hmp.put("strdeptnum", strdeptnum);
			hmp.put("stfcod", stfcod);
			hmp.put("strorder", strorder);
			hmp.put("formtype", formtype);
			hmp.put("isSearch", isSearch);
			hmp.put("asp_cod", asp_cod);
			hmp.put("flag", flag);
			hmp.put("root", root);
			hmp.put("formid", formid);
			hmp.put("gesnam", gesnam);
			hmp.put("gesnum", gesnum);
			hmp.put("contractnum", contractnum);
			hmp.put("stfnam", stfnam);
			hmp.put("cursys", cursys);
			hmp.put("bdate", bdate);
			hmp.put("edate", edate);
			hmp.put("compnum", compnum);
			hmp.put("stat", stat);
			hmp.put("pageCount", pageCount);
			hmp.put("pageIndex", pageIndex);
			strwhere = saleConSes.getSalecontracthWhere(hmp);  
	        hmtd = saleConSes.getSalecontracth("t0109_list_value", pageCount, pageIndex, strwhere, strorder,tenantID, usr_id);
			} catch(Exception ex) {
				System.out.println("SeldaRenAction-->getPrintData:" + ex.getMessage());
			}
		}
		else if("T0138".equals(ds)){
			hmth = shipmentinform.getOneShipinformhPrint("sh.c_shipmentinfnum='"+escapeSqlLiteral(cid)+"'");
			hmtd = shipmentinform.getOneShipinformdPrint(cid);
		}
		//货款催款单打印GatheringG(G 单据单号)
		else if("GatheringG".equals(ds)||"GatheringS".equals(ds)||"GatheringC".equals(ds)||"GatheringA".equals(ds)){
			hmtd = salequery.getSaleGathering(hm);
		}
		//商品次画面打印
		else if("PRODUCT".equals(ds)){
			 try{
				hmth = codSetSesF.getOneGooToPreview(tenantID,cid); 
              }catch(Exception e){
              	e.printStackTrace();
              }
		}//成交情况详细表(6)
		else if("6085".equals(ds)){
		    hmtd = saleConSes.getSalecontractStatForPrint(hm);
		}
		//退税 通知打印，不取数据
		else if ("ADDEDTAX".equals(ds)){

		}else if("ADDEDTAY".equals(ds)){//退税穿插Y
		    hmth = addedTaxInformSes.getOneAddedtaxinformhPrint(cid);
		    hmtd = addedTaxInformSes.getOneAddedtaxinformdPrint(cid);
		}else if("ADDEDTAZ".equals(ds)){//退税穿插Z
		    hmth = addedTaxInformSes.getOneAddedtaxinformhPrint(cid);
		    hmtd = addedTaxInformSes.getAddedtaxinforminvoicedPrint(cid);
		}else if("ADDEDTAP".equals(ds)){
		    hmth = addedTaxInformSes.getOneAddedtaxinformhPrint(cid);
		    HashMap tt = new HashMap();
			tt.put("cid",cid);
			tt.put("tenantID",tenantID);
		    hmtd = addedTaxInformSes.getOneNewAddedtaxinformshipmentd(tt);
		}else if("A0312D".equals(ds)){
		    hmpa.put("gesnum",cid);
            hmpa.put("tenantID",tenantID);
            hmpa.put("usr_id",usr_id);
            hmtd = saleConSes.getConDetailByGes(hmpa);    
		}else if("TprofitqueC".equals(ds)) {//货款对账单
			/**获取报表上半部分*/
	   	   Gathering gathering = new  Gathering();
           hmth = gathering.getSettlementTotal(hm);
		   /**获取报表表体数据*/
		   hmtd = gathering.getSettlementDetailed(hm);
		}
		else if("6097".equals(ds)){
		    strwhere =  hm.get("strwhere").toString(); 
		    int pageCount = Utils.emptyStrToInteger(hm.get("pageCount").toString());
			int pageIndex = Utils.emptyStrToInteger(hm.get("pageIndex").toString());
			String colnameKey = hm.get("colnameKey").toString();
			String ordSql = hm.get("ordSql").toString();
		    hmtd = (HashMap)manuSes.getOrderDetailsList(tenantID, strwhere, pageCount, pageIndex, colnameKey, ordSql);
		}else if("PurchaseCD".equals(ds)){
			String manunum = hm.get("manunum").toString().trim();
			String bdate = hm.get("bdate").toString().trim();
			String edate = hm.get("edate").toString().trim();
			String contractnum = hm.get("contractnum").toString().trim();
			String splnum = hm.get("splnum").toString().trim();
			String stfnum = hm.get("stfnum").toString().trim();
			String opernum = hm.get("opernum").toString().trim();
			String usrnam = hm.get("usrnam").toString().trim();
			String strorder = hm.get("strorder").toString().trim();
		    String colid = hm.get("colid").toString().trim();
		    int pageCount = Integer.parseInt(hm.get("pageCount").toString().trim());
		   	int pageIndex = Integer.parseInt(hm.get("pageIndex").toString().trim());
		    //获取采购单查询List
		    hmtd = (HashMap)manuSes.getPurchaseDetailsList(tenantID, manunum, bdate, edate,
		     contractnum, splnum, stfnum, opernum, usrnam, usr_id, strorder, colid, pageCount, pageIndex);
			
		}else if("Tprofitque".equals(ds)){//货款对账单
		   Gathering gathering = new Gathering();
		   hmtd = gathering.gatheringListF(hm);
		}//出货报表统计分析报表(TprofitqueA)
		else if("TprofitqueA".equals(ds)) {
		   /**获取报表上半部分*/
		   Gathering  gathering = new  Gathering();
		   hmtd = gathering.getShipmentStatisticPrint(hm);
		   ArrayList arr = new ArrayList();
		   ArrayList al_th =(ArrayList)hmtd.get("RecordH");
		   arr.add(al_th);
		   String colthStr = (String)hmtd.get("columnsH");
		   hmth = new HashMap();
		   hmth.put("columns",colthStr);
		   hmth.put("Record", arr);
		}//客户类别分析(TprofitqueB)
		else if("TprofitqueB".equals(ds)){
		   Gathering gathering = new Gathering();
		   hmtd = gathering.gatheringList(hm);
		}
		//部门销售业绩统计分析报表
		else if("TprofitqueD".equals(ds)){
			Gathering gathering = new Gathering();
			hmtd = gathering.getheringBySoeList(hm);
		}
		//产品部门销售业绩统计分析报表
		else if("TprofitqueE".equals(ds)){
			Gathering gathering = new Gathering();
			hmtd = gathering.getShipmentBySoeList(hm);
		}
		//部门售后服务统计分析报表TprofitqueF
		else if("TprofitqueF".equals(ds)){
			Gathering gathering = new Gathering();
			hmtd = gathering.getShipmentBySoeList1(hm);
		}
		//产品类别利润分析报表 TprofitqueG
		else if("TprofitqueG".equals(ds)){
			Gathering gathering = new Gathering();
			hmtd = gathering.getTradeGainByProduct(hm);
		}//应收帐款导出EXCEL 
		else if ("STKPAYF".equals(modNum) || "STKPAYP".equals(modNum)){
		    String checknum = hm.get("checknum")==null?"":hm.get("checknum").toString().trim();
		    if("STKPAYF".equals(modNum)){
		        hmth = payment.getOneCheckbookhPrint("P",checknum);
		    }else{
		        hmth = payment.getOneCheckbookhPrint("G",checknum);
		        hmtd = payment.getOneCheckbookdPrint(checknum);
		    }
		}//此处是干网状图时  保存为EXCEL用
		else if("ChRegister".equals(ds)){
		    hmtd = payment.getGatheringmlist(hm);
		}
		else if("A0309_OUT".equals(ds)){
		    hmth = codSetSesF.getGoodPartshPrint(tenantID,usr_id);
		    hmtd = codSetSesF.getGoodPartsdPrint(tenantID,usr_id,strwhere);
		}else if("CONTSHID".equals(ds)){
		    hmtd = saleConSes.searchOrderShipPrint(hm);
		}
		else if("BOOKSAP3".equals(ds)){
		    hmtd = shipSes.getListForShipmenths(hm);
		}
		//用于导出固定条件的出货数据到EXCEL
		else if("BOOKSAP4".equals(ds)){
		    HashMap<String,Object> hmm = (HashMap)hm.get("map");
		    hmtd = shipSes.getListForShipmenthschjhd(hmm);
		}  
		//应收帐款
		else if("RECEIVABLES".equals(ds)){
			 Gathering gathering = new Gathering();
		     HttpServletRequest request=(HttpServletRequest)hm.get("request");
		     HttpSession session=request.getSession(true);
		     ArrayList headTitle=new ArrayList();
		     ArrayList detailTitle=new ArrayList();
		     String colth="";
		     String coltd="";
		     String allCounttd="";
		     DocumentHelper.createDocument();
		     //session是否过期判断。
		    
		     if(usr_id==null){
		      	return  objs;   	
		    }
		    String stfnam_id = (String)session.getAttribute("stfnam");
		    if(stfnam_id == null){
		        return  objs;
		    }
		    String usrnam = (String)session.getAttribute("usrnam");
		    if(usrnam!=null) { usrnam = usrnam.trim(); }
		     //取得基本输入的值。
		     String pagecount=request.getParameter("pageCount");              //页大小
		     int pageCount=Integer.parseInt(pagecount);
		     String pageindex=request.getParameter("pageIndex");            //页数
		     int pageIndex=Integer.parseInt(pageindex);
		     String contnum=request.getParameter("contnum");                   //合同单号
		     if(contnum == null || contnum.equals("null")){
		         contnum = "";
		     }
		     String gesnam=request.getParameter("gesnam");                     //客户
		     if(gesnam == null || gesnam.equals("null")){
		         gesnam = "";
		     }
		     shipmentnum=request.getParameter("shipmentnum");               //发运单号
		     if(shipmentnum == null || shipmentnum.equals("null")){
		         shipmentnum = "";
		     }
		     String currency=request.getParameter("currency");                 //币别
		     if(currency == null || currency.equals("null")){
		         currency = "";
		     }
		     String compnum=request.getParameter("compnum");
		     if(compnum == null || compnum.equals("null")){
		         compnum = "";
		     }
		     String  strstfnum=request.getParameter("strstfnum");
		     if(strstfnum == null || strstfnum.equals("null")){
		         strstfnum = "";
		     }
		     String strstfnam=request.getParameter("strstfnam");
		     if(strstfnam == null || strstfnam.equals("null")){
		         strstfnam = "";
		     }
		     String balastatus=request.getParameter("balastatus");          //未结清状态
		     if(balastatus == null || balastatus.equals("null")){
		         balastatus = "";
		     }
		     String billtatus=request.getParameter("billtatus");               //帐单状态
		     if(billtatus == null || billtatus.equals("null")){
		         billtatus = "";
		     }
		     String bdate=request.getParameter("bdate");                           //起始日期
		     if(bdate == null || bdate.equals("null")){
		         bdate = "";
		     }
		     String edate=request.getParameter("edate");                           //终止日期
		     if(edate == null || edate.equals("null")){
		         edate = "";
		     }
		     String orderb=request.getParameter("orderb");
		     if(orderb == null || orderb.equals("null")){
		         orderb = "";
		     }
		     String topRadio=request.getParameter("topRadio");
		     if(topRadio == null || topRadio.equals("null")){
		         topRadio = "G";
		     }
		     String stfnum="";
		    if(!"".equals(strstfnum) && !"".equals(strstfnam)){
		         stfnum = strstfnum+"|"+strstfnam;
		     }
		    //权限表器
		    UsrPrmSesEJBBean usrPrmSesEJB=new UsrPrmSesEJBBean();
		    OptSesEJBBean optSesEJB=new OptSesEJBBean();
		    EntUsrSesBean entUsrSes=new EntUsrSesBean();
		    GesManSesBean gesManSes=new GesManSesBean();
		    Cursys cursys=new Cursys();
		    List usrLst = new ArrayList(usrPrmSesEJB.getUsrLstActive((String)session.getAttribute("CST_ID")));

		    CompInfoBean company=new CompInfoBean();    //----公司下拉全部加载
		       ArrayList al1 = null;
		       al1=company.getAllCompNum();
		       strwhere="";
		       String strwhere2="";
		       String billtatusStr="";
		       HashMap hmx=new HashMap();
		       ArrayList arl=null;
		       hmx=cursys.getCursysList();
		       if(hmx!=null)
		       {
		          arl=(ArrayList)hmx.get("partRecord");
		       }
		       
		       /**客户代码,客户名称*/  
		       String stfnum_v[] = null;
		       
		    
		    if(!stfnum.equals(""))
		    {
		      stfnum_v = stfnum.split("\\|");
		      strstfnum = stfnum_v[0].trim();
		      strstfnam = stfnum_v[1].trim();
		    }  
		    String strstfcod = "";
		    if(!strstfnum.equals(""))
		    {
		      for(int i=0;i<usrLst.size();i+=4)
		      {
		        if(((String)usrLst.get(i+2)).equals(strstfnum))
		        {
		          strstfcod = ((String)usrLst.get(i)).trim();
		          break;
		        }
		      }
		    }
		    ArrayList al=null; 
		    HashMap hms=null;
		    ArrayList als=null;
		    String Seeflag="Y";
		    String Seeflags="Y";
		    String flag = "N";   
		    Vector v = (Vector)usrPrmSesEJB.getSubPrmGrpOrUsrDtl((String)session.getAttribute("CST_ID"),"watalltrk",new Character('U')); 
		    for(int h=0;h<v.size();h++){   
		        if(v.get(h).toString().trim().equals(usr_id)){
		            flag = "Y";
		              break;
		        }
		    }
		    Vector vectorModprm = usrPrmSesEJB.getModprm(usr_id,"T0135",(String)session.getAttribute("CST_ID")); 
		    String isDsp = ""; 
		    String isDspdpt = ""; 
		    if(vectorModprm.size()>0 && vectorModprm!=null){
		            isDsp = vectorModprm.get(5).toString();  //当前部门用户列表是否可用
		            isDsp = Utils.nullToDefault(isDsp,"");
		            isDspdpt = vectorModprm.get(2).toString();//本职员所有列表是否可用
		            isDspdpt = Utils.nullToDefault(isDspdpt,"");
		    }
		    String dptadminfalg = optSesEJB.getOptVal((String)session.getAttribute("CST_ID"),"PURADMINMODE");
		    if(dptadminfalg == null){dptadminfalg = "";}
		    String dptcod="";
		    if(dptadminfalg.equals("M")){
		        dptcod=entUsrSes.getDptCltMag((String)session.getAttribute("CST_ID"),usrnam);//--得到登录者所管部门
		        if(dptcod == null){dptcod = "";}
		     } 
		   
		     List deptLst=new ArrayList(usrPrmSesEJB.getDeptLst((String)session.getAttribute("CST_ID")));
		     String vdeptnum = dptcod;
		     String vdeptnam = "";
		     if(!"".equals(dptcod)){
		         for(int i=0;i<deptLst.size();i+=2){
		             if(((String)deptLst.get(i)).equals(dptcod)){
		                 vdeptnam = ((String)deptLst.get(i+1)).trim();
		                 break;
		             }
		         }
		     }
		     Vector vctStfcod=null;
		    if(flag.equals("Y")){   //--权限：销售订单追踪--所有人员                      
		        vctStfcod=gesManSes.getAllStfcod((String)session.getAttribute("CST_ID"));
		    }else if(dptadminfalg.equals("M")&& !dptcod.equals("")){  //--管理部门权限并且部门不为空
		        vctStfcod=gesManSes.getSaleSByDptcod((String)session.getAttribute("CST_ID"),dptcod);//权限下拉取得职员下拉信息 
		        if(!vctStfcod.contains((String)session.getAttribute("stfcod"))){
		            vctStfcod.add((String)session.getAttribute("stfcod"));
		            vctStfcod.add((String)session.getAttribute("stfnam"));
		         }
		    }
		    String stfcod="";
		    if(vctStfcod!=null){ 
		        Iterator it=vctStfcod.iterator(); 
		        while(it.hasNext()){
		            stfcod=",'"+(String)it.next()+"'";
		        }
		    }
		    if(!stfcod.equals("")){
		        stfcod=stfcod.substring(1,stfcod.length());
		     }
		    String balastatusStr="";
		    //未结清处理
		    if(balastatus.equals("")){//全部
		        balastatusStr = "";
		    }else if(balastatus.equals("0")){//未结清
		        balastatusStr = " and  (sh.c_balastatus = '0' or (sh.c_balastatus='3' and sh.c_lcamt-(sh.c_lcamt-sh.c_balaamt)='0')) ";
		    }else if(balastatus.equals("1")){//部分结清
		        balastatusStr = "  and (sh.c_balastatus = '1' or (sh.c_balastatus='3' and sh.c_lcamt-(sh.c_lcamt-sh.c_balaamt)<>'0')) ";
		    }else if(balastatus.equals("2")){//结清
		    	balastatusStr = "  and sh.c_balastatus = '2'";
		    }else{
		        balastatusStr = "  sh.c_balastatus in ('0','1')";
		    }
		    //开票开票处理
		    if(billtatus.equals("")){
		        billtatusStr = " and sh.c_status in ('2','3','4','5','6','8') ";
		    }else if(billtatus.equals("0")){
		        billtatusStr = " and  sh.c_status = '2'  ";
		    }else if(billtatus.equals("1")){
		        billtatusStr = "  and sh.c_status in('3','4','5','6','8') ";
		    }else{
		        billtatusStr = " and sh.c_status in('2','3','4','5','6','8') ";
		    }
		    tenantID = (String)session.getAttribute("CST_ID");
		    shipmentnum = escapeSqlLiteral(shipmentnum);
		    compnum = escapeSqlLiteral(compnum);
		    currency = escapeSqlLiteral(currency);
		    strstfnam = escapeSqlLiteral(strstfnam);
		    bdate = escapeSqlLiteral(bdate);
		    edate = escapeSqlLiteral(edate);
		    contnum = escapeSqlLiteral(contnum);
		  //为默认可见的权限给出条箞件显示权限看你的出货单
		        if(!"".equals(gesnam)){
		            if("".equals(shipmentnum)){
		                strwhere = " lower(isnull(sh.c_gesnam,'')) like lower('%"+Utils.pasteStr(gesnam)+"%')  ";
		            }else{
		                strwhere = " lower(isnull(sh.c_gesnam,'')) like lower('%"+Utils.pasteStr(gesnam)+"%') and sh.c_shipmentnum like '%"+shipmentnum+"%'  ";   
		            }
		            strwhere2 = " ts.c_status in ('2','5','6','8') and lower(isnull(ts.c_gesnam,'')) like lower('%"+Utils.pasteStr(gesnam)+"%') ";
		        }else{
		            if("".equals(shipmentnum)){
		                strwhere = " 1=1 ";
		            }else{
		                strwhere = " sh.c_shipmentnum like '%"+shipmentnum+"%' ";   
		            }
		            strwhere2 = " ts.c_status in ('2','5','6','8') ";
		        }
		        strwhere = strwhere+billtatusStr;
		        if(compnum!=null && !compnum.equals("")){
		            strwhere = strwhere+" and sh.c_compnum = '"+compnum+"'";
		        }
		        if(currency!=null && !currency.equals("")){
		            strwhere = strwhere+" and sh.c_cursys = '"+currency+"'";
		            strwhere2= strwhere2+" and ts.c_cursys = '"+currency+"'";
		        }
		        if(strstfcod!=null && !strstfcod.equals("")){
		            strwhere2 = strwhere2+" and ts.c_stfnum = '"+strstfcod+"'";
		        }
		        if(strstfnam!=null && !strstfnam.equals("")){
		            strwhere = strwhere+" and sh.c_ex3 = '"+strstfnam+"'";
		        }
		       
		        String stfnumST = "''";
		        String stfnamST = "''";
		        //除管理外，其他人只能看自己的
		        if(!"Y".equals(flag) && ("N".equals(flag) || ("M".equals(dptadminfalg)&& isDspdpt.equals("T"))) && "".equals(strstfcod) ){
		            if("M".equals(dptadminfalg) && !"".equals(dptcod)){
		                //取员工权限起的对应资料id
		                if(strwhere!=null && !strwhere.equals("")){
		                    //利用部门取得获得部门下属合同号的id
		                    StringTokenizer st = new StringTokenizer(dptcod,";");
		                    while (st.hasMoreTokens()){
		                        stfnumST =stfnumST +","+entUsrSes.getStfcode(st.nextToken(),usrLst);
		                        stfnamST = stfnamST+","+entUsrSes.getStfnam(st.nextToken(),usrLst);
		                    }
		                    if(stfnumST.lastIndexOf(",")!=-1){
		                        stfnumST = stfnumST.substring(0,stfnumST.lastIndexOf(","));
		                    }
		                    strwhere = strwhere+" and (sh.c_ex3 = '"+stfnam_id+"' or sh.c_ex3 in ("+stfnamST+")) ";
		                    strwhere2 = strwhere2+" and (ts.c_stfnum= '"+usr_id+"' or ts.c_stfnum in ("+stfnumST+")) ";
		                }
		            }else{
		                if(strwhere!=null && !strwhere.equals("")){
		                    strwhere = strwhere+" and sh.c_ex3 = '"+stfnam_id+"' ";
		                    strwhere2 = strwhere2+" and ts.c_stfnum = '"+usr_id+"' ";
		                }  
		            }
		        }
		      
		        strwhere = strwhere+balastatusStr+" and sh.c_exportdate between '"+bdate+"' and '"+edate+"'";
		        if(!contnum.equals("")){
		            strwhere = strwhere+" and sh.c_contractnum like '%"+contnum+"%'";
		            strwhere2 = strwhere2+" and ts.c_contractnum like '%"+contnum+"%'";
		        }
		        if(topRadio.equals("S")){
		            orderb = " order by ts.c_contractnum desc";
		            hmtd =gathering.getSalecontracth(pageCount,pageIndex,strwhere2,orderb);
		        }else{
		            hmtd =gathering.getShipmenth(pageCount,pageIndex,strwhere,orderb);
		        }
		      
		}else if("BOOKSAP4".equals(ds)){//out standing po导出表格处理
	        ManuSesBean manuSesBean = new ManuSesBean();
	        HashMap<String,Object> hmm = (HashMap)hm.get("map");
	        hmtd = manuSesBean.getManuData(hmm);   
		}else if("PurchaseC".equals(ds)){//out standing po导出表格处理
			ManuSesBean manuSesBean = new ManuSesBean();
			hmtd = manuSesBean.getOneListPurchaseCPrint(hm);
		}else if ("GrossProfi".equals(ds)){//合同毛利明细表Excel导出处理
			SaleConSesBean saleConSes = new  SaleConSesBean();
			hmtd = saleConSes.getGrossprofitList(hm);
		}else if ("BLANKCONTROL".equals(ds)) { //空白控制单---->Excel导出处理
			SaleConSesBean saleConSes = new SaleConSesBean();
			hmth = saleConSes.getOneBlankcontrolPrint(cid);//打印头部分
	        hmtd = saleConSes.getBlankcontrolList(cid,tenantID);//打印表体部分
		}else if ("DetofShipment".equals(ds)) {//出货排程明细表
			SaleConSesBean saleConSes = new SaleConSesBean();
			hmth = saleConSes.getOneBlankcontrolPrint(cid);
	        hmtd = saleConSes.getOneShipmentPrint(cid); 
		}else if("shipmentAccount".equals(ds)){//出货计算日报
			ShipSesBean shipSes = new ShipSesBean();
			hmtd = shipSes.getShipmentAccountPrint(hm);
		}else if("Businessaccount".equals(ds)){//个人业务帐
			ShipmentdBean shipSes = new ShipmentdBean(); 
			hmtd = shipSes.doBusinessaccountPrint(hm); 
		}else if("tradeGainByCategory".equals(ds)){//商品类别销售利润按月汇总分析表
			Gathering gathering = new Gathering();
	        hmtd = gathering.getTradeGainByCategoryPrint(hm);
		}else if("productSched".equals(ds)){//Excel导出处理(生产进度一览表)
	        ManuSesBean manuSesBean = new ManuSesBean();
	        hmtd = manuSesBean.getProductSchDetail(hm); 
		}else if("contractStatement".equals(ds)){//货款对账单之应收款过程表EXCEL导出处理
			Gathering gathering = new Gathering();
		    hmtd = gathering.getContractStatementPrint(hm);
		}else if("shipmentStatement".equals(ds)){//货款对账单之出货过程表
			Gathering gathering = new Gathering ();
	        hmtd = gathering.getSinkPrint(hm);
		}else if ("TSHIPSTS".equals(ds)){//未出货分析表 数据导出
		    ShipSesBean shipSes = new ShipSesBean();
		    hmtd = shipSes.getShipmentListPrint(hm);
		}else if ("G0397".equals(ds)){ //通用库存查询
		    StockManagerBean stock  = new StockManagerBean();
		    String wahnum = (String)hm.get("wahnum");
		    
		    String goonum = (String)hm.get("goonum");
		    String goonam = (String)hm.get("goonam");
		    String limit = (String)hm.get("limit");
		    String disqty = (String)hm.get("disqty");
		    int pageCount = (hm.get("pageCount")==null?10000:Integer.parseInt(hm.get("pageCount").toString())) ;
		    int pageIndex = hm.get("pageIndex")==null?1:Integer.parseInt(hm.get("pageIndex").toString());
		    String strorder = (String)hm.get("strorder");
		    String colid = (String)hm.get("colid");
		    String splnam = (String)hm.get("splnam");
		    String clsnam = (String)hm.get("clsnam");
		    String clsnum = (String)hm.get("clsnum");
		    String vtopRadio = (String)hm.get("vtopRadio");
		    String vremark = (String)hm.get("vremark");
		    String type = (String)hm.get("type");
		    String searchCust = (String)hm.get("searchCust");
		    String prUIDs = (String)hm.get("prUIDs");//品牌
		    String ckArr = (String)hm.get("ckArr");//自定义字段
		    
		    hmtd = stock.stockqryprint(wahnum,goonum,goonam,limit,disqty,pageCount,pageIndex,strorder,colid,splnam,clsnum,clsnam,vtopRadio,vremark,type,prUIDs,ckArr,searchCust); 
		}else if("STORAGE".equals(ds)){//入库明细查询excel打印
		     InstockBean instock1 = new InstockBean();
		     String colid  = (String) hm.get("colid");
		     String strorder = (String)hm.get("strorder");
		     String goonam = (String)hm.get("goonam");
		     String qrbnam = (String)hm.get("qrbnam");
		     strwhere = (String)hm.get("strwhere");
		     String strwhere2 = (String)hm.get("strwhere2");
		     int pageCount = (hm.get("pageCount")==null?10000:Integer.parseInt(hm.get("pageCount").toString())) ;
		     int pageIndex = hm.get("pageIndex")==null?1:Integer.parseInt(hm.get("pageIndex").toString());
		     hmtd = instock1.getOrderDetailsList(tenantID, strwhere, strwhere2, pageCount, pageIndex, colid, strorder,qrbnam);
		}else if("QUITEGASK".equals(ds)){//报价比较单打印
			hmth = askSesEJBBean.getOneQuotateGesAskhPrint(cid);
			hmtd = askSesEJBBean.getOneQuotateGesAskdPrint(cid);
		}else if("STOCKPMQRY".equals(ds)){//应付款page（收款单列表打印）
			String [] salecon = strwhere.split("\\$");
			String bdate="";
			String edate="";
			String contractnum="";
			String shipmentnumV="";
			String helpmark="";
			String stfnumV="";
			String gatheringnam="";
			String type="";
			int pageCount = 20;
			int pageIndex = 1;
			String strorder = "";
			String colid = "";
	        for(int i = 0;i<salecon.length;i++){
	            if(salecon[i].indexOf("bdate")!=-1){
	            	bdate = salecon[i].substring(salecon[i].indexOf("bdate")+6);
	            }else if(salecon[i].indexOf("edate") != -1){
	            	edate = salecon[i].substring(salecon[i].indexOf("edate")+6);   
	            }else if(salecon[i].indexOf("contractnum") != -1){
	            	contractnum = salecon[i].substring(salecon[i].indexOf("contractnum")+12);   
	            }else if(salecon[i].indexOf("shipmentnum") != -1){
	            	shipmentnumV = salecon[i].substring(salecon[i].indexOf("shipmentnum")+12);   
	            }else if(salecon[i].indexOf("helpmark") != -1){
	            	helpmark = salecon[i].substring(salecon[i].indexOf("helpmark")+9);   
	            }else if(salecon[i].indexOf("stfnum") != -1){
	            	stfnumV = salecon[i].substring(salecon[i].indexOf("stfnum")+7);   
	            }else if(salecon[i].indexOf("gatheringnam") != -1){
	            	gatheringnam = salecon[i].substring(salecon[i].indexOf("gatheringnam")+13);   
	            }else if(salecon[i].indexOf("type") != -1){
	            	type = salecon[i].substring(salecon[i].indexOf("type")+5);   
	            }else if(salecon[i].indexOf("pCount") != -1){
	            	pageCount = Integer.parseInt(salecon[i]==null?"20":salecon[i].substring(salecon[i].indexOf("pCount")+7).trim());   
	            }else if(salecon[i].indexOf("pageNow") != -1){
	            	pageIndex = Integer.parseInt(salecon[i]==null?"1" :salecon[i].substring(salecon[i].indexOf("pageNow")+8).trim());
	            }else if(salecon[i].indexOf("strorder") != -1){
	            	strorder = salecon[i].substring(salecon[i].indexOf("strorder")+9);   
	            }else if(salecon[i].indexOf("colid") != -1){
	            	colid = salecon[i].substring(salecon[i].indexOf("colid")+6);   
	            }
	         }
	        hm.put("bdate", bdate);
	        hm.put("edate", edate);
	        hm.put("contractnum", contractnum);
	        hm.put("shipmentnumV", shipmentnumV);
	        hm.put("helpmark", helpmark);
	        hm.put("stfnumV", stfnumV);
	        hm.put("gatheringnam", gatheringnam);
	        hm.put("type", type);
	        hm.put("pageCount", pageCount);
	        hm.put("pageIndex", pageIndex);
	        hm.put("strorder", strorder);
	        hm.put("colid", colid);
		    hmtd = payment.getPaymentListDataForExcel(hm);   
		}else if("FAYLSTQRY".equals(ds)){//付款单列表打印
			String [] salecon = strwhere.split("\\$");
			String applybdate="";
			String applyedate="";
			String bdate="";
			String edate="";
			String helpmark="";
			String feename="";
			String operationcod="";
			String applymancod="";
			String splnam="";
			String contractnum="";
			String shipmentnumV="";
			String curSys="";
			String status="";
			int pageCount = 20;
			int pageIndex = 1;
			String strorder = "";
			String colid = "";
	        for(int i = 0;i<salecon.length;i++){
	            if(salecon[i].indexOf("applybdate")!=-1){
	            	applybdate = salecon[i].substring(salecon[i].indexOf("applybdate")+11).trim();
	            }else if(salecon[i].indexOf("applyedate") != -1){
	            	applyedate = salecon[i].substring(salecon[i].indexOf("applyedate")+11).trim();   
	            }else if(salecon[i].indexOf("bdate") != -1){
	            	bdate = salecon[i].substring(salecon[i].indexOf("bdate")+6);   
	            }else if(salecon[i].indexOf("edate") != -1){
	            	edate = salecon[i].substring(salecon[i].indexOf("edate")+6);   
	            }else if(salecon[i].indexOf("edate") != -1){
	            	applybdate = salecon[i].substring(salecon[i].lastIndexOf("="),salecon[i].length()).trim();   
	            }else if(salecon[i].indexOf("helpmark") != -1){
	            	helpmark = salecon[i].substring(salecon[i].indexOf("helpmark")+9);   
	            }else if(salecon[i].indexOf("feename") != -1){
	            	feename = salecon[i].substring(salecon[i].indexOf("feename")+8);   
	            }else if(salecon[i].indexOf("operationcod") != -1){
	            	operationcod = salecon[i].substring(salecon[i].indexOf("operationcod")+13);   
	            }else if(salecon[i].indexOf("applymancod") != -1){
	            	applymancod = salecon[i].substring(salecon[i].indexOf("applymancod")+12);   
	            }else if(salecon[i].indexOf("splnam") != -1){
	            	splnam = salecon[i].substring(salecon[i].indexOf("splnam")+7);   
	            }else if(salecon[i].indexOf("contractnum") != -1){
	            	contractnum = salecon[i].substring(salecon[i].indexOf("contractnum")+12);   
	            }else if(salecon[i].indexOf("shipmentnum") != -1){
	            	shipmentnumV = salecon[i].substring(salecon[i].indexOf("shipmentnum")+12);   
	            }else if(salecon[i].indexOf("CurSys") != -1){
	            	curSys = salecon[i].substring(salecon[i].indexOf("CurSys")+7);   
	            }else if(salecon[i].indexOf("pageCount") != -1){
	            	pageCount = Integer.parseInt(salecon[i]==null?"20":salecon[i].substring(salecon[i].indexOf("pageCount")+10).trim());   
	            }else if(salecon[i].indexOf("pageIndex") != -1){
	            	pageIndex = Integer.parseInt(salecon[i]==null?"1" :salecon[i].substring(salecon[i].indexOf("pageIndex")+10).trim());
	            }else if(salecon[i].indexOf("strorder") != -1){
	            	strorder = salecon[i].substring(salecon[i].indexOf("strorder")+9);   
	            }else if(salecon[i].indexOf("colid") != -1){
	            	colid = salecon[i].substring(salecon[i].indexOf("colid")+6);   
	            }else if(salecon[i].indexOf("status") != -1){
	            	status = salecon[i].substring(salecon[i].indexOf("status")+7);   
	            }
	         }
	         hm.put("bdate", bdate);
	         hm.put("edate", edate);
	         hm.put("applybdate", applybdate);
	         hm.put("applyedate", applyedate);
	         hm.put("helpmark", helpmark);
	         hm.put("feename", feename);
	         hm.put("operationcod", operationcod);
	         hm.put("applymancod", applymancod);
	         hm.put("splnam", splnam);
	         hm.put("contractnum", contractnum);
	         hm.put("shipmentnum", shipmentnumV);
	         hm.put("CurSys", curSys);
	         hm.put("status", status);
	         hm.put("pageCount", pageCount);
	         hm.put("pageIndex", pageIndex);
	         hm.put("strorder", strorder);
	         hm.put("colid", colid);
		    hmtd = payment.getPaymentListDataByFyForExcel(hm);   
		}else if("A0313".equals(ds)){//客户档案Excel输出

		   hmtd = gesManSes.getCustomerDataToExcel(hm);
		}	

        objs[0]=hmth;
        objs[1]=hmtd;
        objs[2]=hmtb;
        return objs;
    }

    private static String escapeSqlLiteral(String value){
        return value == null ? null : value.replace("'", "''");
    }
}
