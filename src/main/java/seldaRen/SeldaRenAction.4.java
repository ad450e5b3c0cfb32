package seldaRen;

import codsetf.CodSetSesFBean;

import com.aspose.cells.License;
import common.utils.Utils;

import entslt.EntWebAction;
import entslt.EntWebControl;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.poi.ss.usermodel.Workbook;
import org.dom4j.Document;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class SeldaRenAction extends EntWebAction {
	private CodSetSesFBean codSetSesF;

	// 获取版权
	public static boolean getLicense() {
		boolean result = false;
		try {
			InputStream is = SeldaRenAction.class.getClassLoader().getResourceAsStream("\\license.xml");
			License aposeLic = new License();
			aposeLic.setLicense(is);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 目前只支持A0309页面导出Execl
	 * @param servlet
	 * @param request
	 * @param response
	 */
	public void printList(EntWebControl servlet, HttpServletRequest request, HttpServletResponse response) {
		try {

			HttpSession session = request.getSession(true);
			String tenantID = (String) session.getAttribute("CST_ID");// session中所得的租赁id
			tenantID = Utils.getTenantID(tenantID);
			String usr_id = (String) session.getAttribute("usr_id");// session中所得的用户id
			usr_id = Utils.nullToSpace(usr_id);
			String datasource = request.getParameter("datasource");// 数据来源
			String strDocumentnum = request.getParameter("documentnum");// 独立的excel文件名称
			List al_td = new ArrayList();
			String coltd = "";
			Map hmtd = null;// 表头和内容集合
			Map head = new HashMap();
			if (datasource.equals("A0309")) {
				String usrnam = (String) session.getAttribute("usrnam");
				String root = request.getParameter("root");// 根节点
				String usemark = request.getParameter("usemark");// 判断节点或子点的连接符
				String helpmark = request.getParameter("helpmark");// 帮助id
				String pageCount = request.getParameter("pageCount");// 分页中的总页数
				String pageIndex = request.getParameter("pageIndex");// 起始页码
				String strorder = request.getParameter("strorder");// 排序字符串sql
				String colid = request.getParameter("colid");// 总字符串id
				Document oDoc = (Document) session.getAttribute("GooDoc");
				String productId = request.getParameter("productId") == null ? "" : request.getParameter("productId");
				String isAll = request.getParameter("isAll") == null ? "false" : request.getParameter("isAll");
				hmtd = codSetSesF.getListForProductPrint(tenantID, usr_id, root, usemark, helpmark,
						Integer.parseInt(pageCount), Integer.parseInt(pageIndex), colid, strorder, usrnam, oDoc, productId,isAll);
				session.removeAttribute("GooDoc");
			}
			List detail = new ArrayList();
			String col_td[] = null;
			if (hmtd != null) {
				al_td = (ArrayList) hmtd.get("Record");// 表体内容
				coltd = (String) hmtd.get("columns");// 表头
				col_td = coltd.split(",");
				for (int k = 0; k < al_td.size(); k++) {
					Map map = new HashMap();
					List list = (List) al_td.get(k);
					for (int j = 0; j < col_td.length; j++) {
						map.put(col_td[j], list.get(j));
					}
					detail.add(map);
				}
			} else {
				col_td = null;
			}
			// 生成Excel文件
			String fileName = strDocumentnum + "/" + strDocumentnum + ".xls";
			Workbook book = SeldaRen.createWorkbook(head, detail, fileName);
			out(response, book);
		} catch (Exception e) {
			System.out.println("exception in SeldaRenAction->printList:" + e.getMessage());
		}
	}

	/**
	 * 通过poi导出Excel文件
	 * @param response
	 * @param book
	 */
	public void out(HttpServletResponse response, Workbook book) {
		response.setContentType("application/vnd.ms-excel");
		response.setHeader("Content-disposition", "inline;filename=" + "myexcel" + ".xls");
		ServletOutputStream out = null;
		try {
			out = response.getOutputStream();
			book.write(out);
		} catch (Exception e) {
			System.out.println("exception in SeldaRenAction->out2:" + e.getMessage());
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				System.out.println("exception in SeldaRenAction->out2:" + e.getMessage());
			}
		}
	}

	/**
	 * 导出Excel文件
	 * @param response
	 * @param newFileName
	 */
	public void out(HttpServletResponse response, String newFileName) {
		out(response, newFileName, "");
	}

	/**
	 * 导出Excel文件(设置请求头中的标题文件也是excel)
	 * @param response
	 * @param newFileName
	 * @param filename
	 */
	public void out(HttpServletResponse response, String newFileName, String filename) {
		response.setContentType("application/vnd.ms-excel;charset=gb2312");
		try {
			response.setHeader("Content-disposition", "inline;filename="
					+ new String(filename.trim().getBytes(), "iso-8859-1") + ".xls");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		InputStream is = null;
		ServletOutputStream out = null;
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {
			is = new FileInputStream(newFileName);
			out = response.getOutputStream();
			bis = new BufferedInputStream(is);
			bos = new BufferedOutputStream(out);
			byte[] buffer = new byte[4096];
			int bytesRead = 0;
			while ((bytesRead = bis.read(buffer)) != -1) {
				bos.write(buffer, 0, bytesRead);
			}
		} catch (Exception e) {
			System.out.println("exception in SeldaRenAction->out:" + e.getMessage());
		} finally {
			try {
				if (bis != null) {
					bis.close();
				}
				if (bos != null) {
					bos.close();
				}
				if (is != null) {
					is.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				System.out.println("exception in SeldaRenAction->out:" + e.getMessage());
			}
		}
	}

	/**
	 * 导出文件(设置请求头中的内容能导出也可以用展示在页面)
	 * @param response
	 * @param newFileName
	 * @param filename
	 * @param pType
	 */
	public void out(HttpServletResponse response, String newFileName, String filename, String pType) {
		response.setContentType("multipart/form-data");
		try {
			response.setHeader("Content-disposition", "inline;filename="
					+ new String(filename.trim().getBytes(), "iso-8859-1") + ".xls");

			response.setHeader("Content-Disposition", "attachment;fileName="
					+ new String(filename.trim().getBytes(), "iso-8859-1") + ".pdf");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		InputStream is = null;
		ServletOutputStream out = null;
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {
			is = new FileInputStream(newFileName);
			out = response.getOutputStream();
			bis = new BufferedInputStream(is);
			bos = new BufferedOutputStream(out);
			byte[] buffer = new byte[4096];
			int bytesRead = 0;
			while ((bytesRead = bis.read(buffer)) != -1) {
				bos.write(buffer, 0, bytesRead);
			}
		} catch (Exception e) {
			System.out.println("exception in SeldaRenAction->out:" + e.getMessage());
		} finally {
			try {
				if (bis != null) {
					bis.close();
				}
				if (bos != null) {
					bos.close();
				}
				if (is != null) {
					is.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				System.out.println("exception in SeldaRenAction->out:" + e.getMessage());
			}
		}
	}

	public void execute(EntWebControl servlet, HttpServletRequest request, HttpServletResponse response)
			throws ServletException {
		String method = request.getParameter("method");
		if ("download".equals(method)) {
			download(servlet, request, response);
		} else if ("printExcel".equals(method)) {
			printExcel(servlet, request, response);
		} else if ("printList".equals(method)) {
			printList(servlet, request, response);
		}
	}

	public String replaceStr(String str) {
		str = str.trim();
		str = str.replaceAll("&amp;", "&");
		str = str.replaceAll("&nbsp;", "");
		return str;
	}
}
